package com.ibm.tsm.gui.utils;

import java.util.concurrent.LinkedBlockingQueue;

public class BoundedQueue<E> extends LinkedBlockingQueue<E> {
    private static final long serialVersionUID = 1L;

    public BoundedQueue() {
       super(); 
    }
    
    public BoundedQueue(int capacity) {
        super(capacity);        
     }
    
    /**
     * If the queue is full and ready to add a new 
     * item then remove the first one and then add the new item.
     */
    @Override
    public synchronized boolean offer(E e) {
    	// When full, the head is dropped first so the new item always fits; synchronized keeps
    	// both steps together.
    	if(this.remainingCapacity() == 0) {
    		this.remove();
    	}
    	return super.offer(e);
    }
}
