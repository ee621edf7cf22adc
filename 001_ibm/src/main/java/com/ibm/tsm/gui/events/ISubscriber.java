package com.ibm.tsm.gui.events;

/**
 * Interface definition of a subscriber class.
 * 
 */
public interface ISubscriber {

	/**
	 * returns the topic to be subscribed to
	 * 
	 * @return topic string
	 */
	public String getTopic();

	/**
	 * Perform an action on update of the subscribed message.
	 * 
	 * @param data
	 *        an Object with the data of the subscribed message.
	 */
	public void update(Object data);

}
