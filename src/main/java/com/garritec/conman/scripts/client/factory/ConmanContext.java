/*
 * Holds the JNDI property keys, matching those the test driver sets in its Properties.
 */
package com.garritec.conman.scripts.client.factory;

public class ConmanContext {

	public final static String CONMAN_INITIAL_CONTEXT_FACTORY = "java.naming.factory.initial";
	public final static String CONMAN_PROVIDER_URL = "java.naming.provider.url";
	public final static String CONMAN_QUEUE = "queue.MyQueue";
	
	
	
}
