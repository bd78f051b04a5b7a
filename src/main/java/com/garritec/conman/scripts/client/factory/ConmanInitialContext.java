/*
 * Lazily created singleton wrapping one JNDI Context; init builds it from the given properties,
 * and isInit reports whether that has succeeded.
 */
package com.garritec.conman.scripts.client.factory;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ConmanInitialContext {
	
	private Context ctx; 
	private static ConmanInitialContext conmanInitialContext;
	
	private ConmanInitialContext(){
	}
	
	public static ConmanInitialContext getInstance(){
		if( conmanInitialContext == null ){
			conmanInitialContext = new ConmanInitialContext();
		}
		return conmanInitialContext;
	}
	
	public boolean init( Properties props) {
		try {
			// After a success, later calls keep the first context, ignore their properties and
			// still return true.
			if( ctx == null ){
				ctx = new InitialContext(props);
			}
		} catch (NamingException ex ) {
			// On failure ctx stays null, so a later call to init can retry.
			return false;
		}
		return true;
	}
	
	public boolean isInit(){
		if( ctx == null ) return false;
		return true;
	}
	
	public Context getJNDIContext() {
		return ctx;
	}
}
