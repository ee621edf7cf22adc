/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library. This class writes the stand-in's command results as JSON text.
 */
package com.tivoli.dsm.adminapi.stub;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Writes the result of one command as its callers parse it: a JSON array of objects, holding
 * message rows {"msg":{"n":"number","s":"severity","def":"text","ins":[]}} and an object
 * {"hdr":[column names],"items":[rows]}. The severity is E for an error, I otherwise.
 *
 * <p>A date or time value is an object: a timestamp {"type":0,"secs":seconds since
 * 1970-01-01T00:00Z,"tzo":offset}, a date {"type":1,"date":"yyyy-MM-dd","tzo":offset} and a time
 * {"type":2,"time":"HH:mm:ss","tzo":offset}, the offset being the seconds the zone is ahead of
 * UTC. A value without a zone is in the zone of the server (the default one of this JVM). A
 * {@link Json} value is written as the JSON it holds, a List as an array and a Map as an object.
 */
public final class JsonText
{
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("uuuu-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    /** Text that is JSON already. */
    public static final class Json
    {
        private final String text;

        public Json(String text)
        {
            this.text = text;
        }
    }

    private JsonText()
    {
    }

    /**
     * The result of a command that answered rows (none or more); the header names the columns of
     * the first row.
     */
    public static String items(List<Map<String, Object>> rows)
    {
        StringBuilder sb = new StringBuilder("[");
        itemsObject(sb, header(rows), rows);
        return sb.append(']').toString();
    }

    /**
     * The result of a command that answered a message and then rows (none or more); the header
     * names the columns of the first row.
     */
    public static String messageAndItems(String number, String severity, String text, List<Map<String, Object>> rows)
    {
        return messageAndItems(number, severity, text, header(rows), rows);
    }

    /** The result of a command that answered a message and then rows (none or more) of the columns named. */
    public static String messageAndItems(String number, String severity, String text, Collection<String> header,
            List<Map<String, Object>> rows)
    {
        StringBuilder sb = new StringBuilder("[");
        messageRow(sb, number, severity, text);
        sb.append(',');
        itemsObject(sb, header, rows);
        return sb.append(']').toString();
    }

    private static Collection<String> header(List<Map<String, Object>> rows)
    {
        return rows.isEmpty() ? List.<String>of() : rows.get(0).keySet();
    }

    /** The result of a command that answered a single message. */
    public static String message(String number, String severity, String text)
    {
        StringBuilder sb = new StringBuilder("[");
        messageRow(sb, number, severity, text);
        return sb.append(']').toString();
    }

    private static void itemsObject(StringBuilder sb, Collection<String> header, List<Map<String, Object>> rows)
    {
        sb.append("{\"hdr\":[");
        boolean firstName = true;
        for (String name : header)
        {
            if (!firstName)
            {
                sb.append(',');
            }
            firstName = false;
            string(sb, name);
        }
        sb.append("],\"items\":[");
        boolean firstRow = true;
        for (Map<String, Object> row : rows)
        {
            if (!firstRow)
            {
                sb.append(',');
            }
            firstRow = false;
            sb.append('{');
            boolean firstCol = true;
            for (Map.Entry<String, Object> col : row.entrySet())
            {
                if (!firstCol)
                {
                    sb.append(',');
                }
                firstCol = false;
                string(sb, col.getKey());
                sb.append(':');
                value(sb, col.getValue());
            }
            sb.append('}');
        }
        sb.append("]}");
    }

    private static void messageRow(StringBuilder sb, String number, String severity, String text)
    {
        sb.append("{\"msg\":{\"n\":");
        string(sb, number);
        sb.append(",\"s\":");
        string(sb, severity);
        sb.append(",\"def\":");
        string(sb, text);
        sb.append(",\"ins\":[]}}");
    }

    private static void value(StringBuilder sb, Object v)
    {
        if (v == null)
        {
            sb.append("null");
        }
        else if (v instanceof Boolean || v instanceof Integer || v instanceof Long || v instanceof Short
                || v instanceof Byte || v instanceof BigInteger)
        {
            sb.append(v);
        }
        else if (v instanceof BigDecimal)
        {
            sb.append(((BigDecimal) v).toPlainString());
        }
        else if (v instanceof Number)
        {
            double d = ((Number) v).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d))
            {
                sb.append("null");
            }
            else
            {
                sb.append(d);
            }
        }
        else if (v instanceof LocalDateTime)
        {
            timestamp(sb, ((LocalDateTime) v).atZone(ZoneId.systemDefault()).toOffsetDateTime());
        }
        else if (v instanceof OffsetDateTime)
        {
            timestamp(sb, (OffsetDateTime) v);
        }
        else if (v instanceof LocalDate)
        {
            LocalDate date = (LocalDate) v;
            dateOrTime(sb, 1, "date", DATE.format(date),
                    ZoneId.systemDefault().getRules().getOffset(date.atStartOfDay()));
        }
        else if (v instanceof LocalTime)
        {
            LocalTime time = (LocalTime) v;
            dateOrTime(sb, 2, "time", TIME.format(time),
                    ZoneId.systemDefault().getRules().getOffset(LocalDateTime.of(LocalDate.now(), time)));
        }
        else if (v instanceof OffsetTime)
        {
            OffsetTime time = (OffsetTime) v;
            dateOrTime(sb, 2, "time", TIME.format(time), time.getOffset());
        }
        else if (v instanceof Json)
        {
            sb.append(((Json) v).text);
        }
        else if (v instanceof List)
        {
            sb.append('[');
            boolean first = true;
            for (Object element : (List<?>) v)
            {
                if (!first)
                {
                    sb.append(',');
                }
                first = false;
                value(sb, element);
            }
            sb.append(']');
        }
        else if (v instanceof Map)
        {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) v).entrySet())
            {
                if (!first)
                {
                    sb.append(',');
                }
                first = false;
                string(sb, entry.getKey().toString());
                sb.append(':');
                value(sb, entry.getValue());
            }
            sb.append('}');
        }
        else
        {
            string(sb, v.toString());
        }
    }

    private static void timestamp(StringBuilder sb, OffsetDateTime t)
    {
        sb.append("{\"type\":0,\"secs\":").append(t.toEpochSecond());
        sb.append(",\"tzo\":").append(t.getOffset().getTotalSeconds()).append('}');
    }

    private static void dateOrTime(StringBuilder sb, int type, String name, String text, ZoneOffset offset)
    {
        sb.append("{\"type\":").append(type).append(',');
        string(sb, name);
        sb.append(':');
        string(sb, text);
        sb.append(",\"tzo\":").append(offset.getTotalSeconds()).append('}');
    }

    private static void string(StringBuilder sb, String s)
    {
        sb.append('"');
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (c < 0x20)
                    {
                        sb.append(String.format("\\u%04x", (int) c));
                    }
                    else
                    {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }
}
