/*
 * Holds one named SQL select, made of an id, a descriptive comment and a command string, and
 * returns the command either as stored or filled in as a format pattern.
 */
package com.ibm.tsm.command.selects;

@SuppressWarnings("unused")
public class TsmSelect
{
  private String sqlCmdId;
  private String comment;
  private String command;
  
  public TsmSelect(String id, String comment, String command)
  {
    this.sqlCmdId = id;
    this.comment  = comment;
    this.command  = command;
  }
  public String getSqlCmdId()
  {
    return this.sqlCmdId;
  }
  public String getComment()
  {
    return this.comment;
  }
  public String getCommand()
  {
    return this.command;
  }

  /**
   * Placeholders are filled from args in order; too few arguments for the pattern makes
   * String.format throw.
   */
  public String format(Object... args)
  {
    return String.format(this.command, args);
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("TsmSelect [sqlCmdId=").append(this.sqlCmdId).append(", command=").append(this.command).append("]");
    return sb.toString();
  }
}
