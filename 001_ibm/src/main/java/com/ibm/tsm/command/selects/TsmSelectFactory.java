/*
 * Looks up select commands by id in a map that is parsed once, on first use, from the
 * tsmselects.xml resource beside this class. Each static getter goes through the lazy getInstance
 * and then reads that map, returning commands as stored or formatted with arguments.
 */
package com.ibm.tsm.command.selects;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

@SuppressWarnings("unused")
public class TsmSelectFactory
{
  private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);
  
  private static TsmSelectFactory instance = null;
  /**
   * Set only by load, from the SAX handler's result.
   */
  private HashMap<String, TsmSelect> statements;
  
  private static final String XML_FILE = "tsmselects.xml"; 

  /**
   * Synchronized so that only one thread builds the instance and parses the XML; later calls
   * return the same object.
   */
  private static synchronized TsmSelectFactory getInstance()
  {
    if(instance == null)
    {
      instance = new TsmSelectFactory();
    }
    return instance;
  }

  private TsmSelectFactory()
  {
    load();
  }
  
  private HashMap<String, TsmSelect> getStatements()
  {
    return statements;
  }

  public static TsmSelect getTsmSelect(String id)
  {
    return getInstance().getStatements().get(id);
  }

  public static TsmSelect[] getTsmSelects(String[] ids)
  {
    // Unknown ids leave null entries, so positions stay aligned with ids.
    TsmSelect[] selects = new TsmSelect[ids.length];
    for(int i=0; i<ids.length; i++)
    {
      selects[i] = getInstance().getStatements().get(ids[i]);
    }
    return selects;
  }

  public static String getSelectCommand(String id, Object... args)
  {
    TsmSelect select = getInstance().getStatements().get(id);
    return select.format(args);
  }
  
  public static String getSelectCommand(String id)
  {
    TsmSelect select = getInstance().getStatements().get(id);
    return select.getCommand();
  }

  /** params[0] is the id, the rest its arguments; without arguments the command is as it stands. */
  public static String getSelectCommand(String[] params)
  {
    // For example, {"q", "a", "b"} formats q with "a" and "b"; the cast passes the copied tail as
    // the varargs array rather than as one argument.
    return params.length == 1 ? getSelectCommand(params[0])
        : getSelectCommand(params[0], (Object[]) Arrays.copyOfRange(params, 1, params.length));
  }

  public static String[] getSelectCommands(String[] ids)
  {
    TsmSelect[] selects = getTsmSelects(ids);
    String[] commands = new String[ids.length];
    for(int i=0; i<ids.length; i++)
    {
      commands[i] = selects[i].getCommand();
    }
    return commands;
  }

  public static String[] getSelectCommands(String[] ids, Object... args)
  {
    TsmSelect[] selects = getTsmSelects(ids);
    String[] commands = new String[ids.length];
    for(int i=0; i<ids.length; i++)
    {
      // Every command receives the same args.
      commands[i] = selects[i].format(args);
    }
    return commands;
  }

  private void load()
  {
    // The resource name is relative to this class's package, and try-with-resources closes the
    // stream.
    try (InputStream is = this.getClass().getResourceAsStream(XML_FILE))
    {
      SAXParserFactory parserFactory = SAXParserFactory.newInstance();
      SAXParser saxParser = parserFactory.newSAXParser();
      SelectsHandler handler = new SelectsHandler();
      saxParser.parse(is, handler);
      statements = handler.getStatements();
      logger.text("TsmSelectFactory", "load","results: " + statements);
    }
    catch (Exception e)
    {
      // Any failure is only logged, leaving statements unset.
      logger.logException(e);
    }
  }
}
