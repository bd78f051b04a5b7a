/*
 * Lazily built singleton owning the VelocityEngine used for rendering. On first call getInstance
 * creates it and runs init, which registers the commanMessage template in the string resource
 * repository.
 */
package com.garritec.conman.scripts.client.message;

import com.garritec.conman.scripts.client.exception.ConmanActionException;

import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.StringResourceLoader;
import org.apache.velocity.runtime.resource.util.StringResourceRepository;

public class MessageTemplete {
	
	private static MessageTemplete messageTemplete = null;
	private VelocityEngine velocityEngine;
	private boolean init = false;
	
    private MessageTemplete() {
    }
       
    /**
     * Configures the engine to load templates by name from the StringResourceLoader's in-memory
     * repository, so commanMessage resolves to the ConmanTemplate string and not a file.
     */
    private void init() {
        try {
            velocityEngine = new VelocityEngine();
            velocityEngine.setProperty( "resource.loader", "string");
            velocityEngine.setProperty( "string.resource.loader.class", StringResourceLoader.class.getName());
            velocityEngine.init();
            velocityEngine.setProperty( "runtime.log.logsystem", this );
            StringResourceRepository repository = StringResourceLoader.getRepository();
            // This name must match the one passed to mergeTemplate in ConmanMessageTemplate.
            repository.putStringResource( "commanMessage", ConmanTemplate.commanMessage );
            init = true;
        } catch( Exception ex ){
        	// Any failure becomes an unchecked ConmanActionException, and init stays false.
        	throw new ConmanActionException("Conman Templete did not get initialize correctly...", ex);
        }
    }
    
    public VelocityEngine getVelocityEngine(){
    	// After a failed init, getInstance still returns the cached instance, so this check makes
    	// each later use fail too instead of handing out a half-built engine.
    	if( !init ) throw new ConmanActionException("Conman Templete did not get initialize correctly...");
    	return velocityEngine;
    }
    
    public static MessageTemplete getInstance(){
    	if( messageTemplete == null ){
    		messageTemplete = new MessageTemplete();
    		messageTemplete.init();
    	}
    	return messageTemplete;
    }
    
}
