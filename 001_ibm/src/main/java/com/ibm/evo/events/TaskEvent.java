/*
 * Reports a change to a task under the USER_TASK topic, carrying the task's clone, a 12-hour clock
 * time string, a severity defaulting to INFO and a bit mask of what changed.
 */
package com.ibm.evo.events;

import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.tasks.BaseTask;
import com.ibm.evo.util.log.EvoLogger;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

/**
 * An event representing a change to a task object.
 */
public class TaskEvent extends ClientConsumableEvent
{
  private static final long serialVersionUID = 1L;
  
  /**
   * SimpleDateFormat is not thread-safe, so each event keeps its own instance.
   */
  private final SimpleDateFormat formatter = new SimpleDateFormat ("hh:mm:ss a");
  
  /**
   * Powers of two so flags can be OR-ed into changed, e.g. STATE | PROGRESS gives 10.
   */
  public static final int NAME = 1;
  public static final int STATE = 2;
  public static final int STATUS = 4;
  public static final int PROGRESS = 8;
  public static final int LOG = 16;
  public static final int TASK_PROGRESS = 32;
  
  @JSONSerializable
  private BaseTask task;
  @JSONSerializable
  private String time;
  @JSONSerializable
  private int changed;
  @JSONSerializable
  protected Severity msgSeverity = Severity.INFO;
  
  public Severity getmsgSeverity()
  {
  	return msgSeverity;
  }
  
  public TaskEvent(BaseTask task, int changed, Collection<?> arguments)
  {
  	this(task, changed, arguments, Severity.INFO);
  }
  
  public TaskEvent(BaseTask task, int changed)
  {
  	this(task, changed, null, Severity.INFO);
  }
  
  public TaskEvent(BaseTask task, int changed, Collection<?> arguments, Severity msgSeverity)
  {
    super(Topic.USER_TASK, arguments);
    this.msgSeverity = msgSeverity;
    // Formatted from the construction timestamp, so a later setTimestamp does not change it.
    this.time = formatter.format(new Date(this.getTimestamp()));
    this.changed = changed;
    BaseTask clonedTask;
		try
		{
			clonedTask = task.clone();
			this.task = clonedTask;
		}
		catch (CloneNotSupportedException e)
		{
			EvoLogger.getLogger().logException(e);
		}
  }

  @Override
  public String getTopic()
  {
    // The task id makes topics distinct per task.
    return super.getTopic() +  "/" + this.task.getId();
  }

  public BaseTask getTask()
  {
    return task;
  }

  public String getTime()
  {
    return time;
  }
  
  public int getChanged()
  {
    return changed;
  }
}
