/*
 * A SAX handler that turns each select element into a TsmSelect and keeps it in a map by id. The
 * map fills as the parser calls startElement, characters and endElement, so getStatements is
 * complete only after parsing ends.
 */
package com.ibm.tsm.command.selects;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the select statements of tsmselects.xml: each element
 * &lt;select id="..." comment="..."&gt;command&lt;/select&gt; becomes a TsmSelect, kept by its id.
 * The command is the text of the element without its leading and trailing white space.
 */
public class SelectsHandler extends DefaultHandler
{
  private static final String SELECT = "select";

  private HashMap<String, TsmSelect> statements = new HashMap<String, TsmSelect>();
  private String id = null;
  private String comment = null;
  private StringBuilder command = null;

  public HashMap<String, TsmSelect> getStatements()
  {
    return statements;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    if(SELECT.equals(qName))
    {
      id = attributes.getValue("id");
      comment = attributes.getValue("comment");
      command = new StringBuilder();
    }
  }

  @Override
  public void characters(char[] ch, int start, int length)
  {
    if(command != null)
    {
      // The parser may deliver one element's text in several chunks, so the chunks are appended;
      // text outside a select is skipped because command is null there.
      command.append(ch, start, length);
    }
  }

  @Override
  public void endElement(String uri, String localName, String qName)
  {
    if(SELECT.equals(qName))
    {
      // A repeated id replaces the earlier statement, and command is cleared so that text after
      // the element is not collected.
      statements.put(id, new TsmSelect(id, comment, command.toString().trim()));
      command = null;
    }
  }
}
