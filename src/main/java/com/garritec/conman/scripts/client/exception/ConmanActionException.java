/*
 * Unchecked exception raised when the JNDI context or the message template engine is not set up.
 */
package com.garritec.conman.scripts.client.exception;

public class ConmanActionException  extends RuntimeException {

	private static final long serialVersionUID = 3230501288143468301L;

	public ConmanActionException( String message ) {
		super( message );
	}
	public ConmanActionException( String message, Exception ex ) {
		super( message, ex);
	}

}
