package com.ibm.tsm.gui.rest;

/*
 * This is a functional interface, there is only one abstract method to implement
 * and responsible for the logic to get the response.
 */
public interface PutRequestRetrievalCall
{
   /**
    * The single abstract method lets callers pass a lambda. Any checked exception propagates to
    * the caller.
    */
   public String call(String params) throws Exception;
}
