/*
 * Checks the JSON round trip of a JSONAble bean and the raw embedding of a JSONString. The test
 * expects toJSON to write only the @JSONSerializable fields plus a clazz key holding the class
 * name, and JSONConverter.toObject to rebuild a Bean from that object.
 */
package com.ibm.evo.json;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.rpc.RPCResponse;
import com.ibm.json.java.JSONObject;

public class JSONConverterTest
{
    public static class Bean extends JSONAble
    {
        @JSONSerializable
        private String name;
        @JSONSerializable
        private long count;
        /**
         * This field has no annotation, so the test expects toJSON to leave it out.
         */
        private String notSent = "x";

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public long getCount() { return count; }
        public void setCount(long count) { this.count = count; }
        public String getNotSent() { return notSent; }
    }

    @Test
    public void beanGoesToJsonAndBack() throws Exception
    {
        Bean bean = new Bean();
        // The embedded quotes check that escaping survives the round trip.
        bean.setName("a \"quoted\" name");
        bean.setCount(42);

        String text = bean.toJSON();
        JSONObject json = JSONObject.parse(text);
        assertEquals(Bean.class.getName(), json.get("clazz"));
        assertEquals(false, json.containsKey("notSent"));

        Bean back = (Bean) JSONConverter.toObject(json);
        assertEquals("a \"quoted\" name", back.getName());
        assertEquals(42, back.getCount());
    }

    @Test
    public void jsonStringPassesThroughUnquoted()
    {
        RPCResponse response = new RPCResponse();
        // The test expects a JSONString's text to be embedded as JSON, not quoted as a string.
        response.setResult(new JSONString("[{\"items\":[1,2]}]"));
        String text = response.toJSON();
        // The produced text is passed as the failure message so a mismatch shows what was written.
        assertEquals(true, text.contains("\"result\":[{\"items\":[1,2]}]"), text);
    }
}
