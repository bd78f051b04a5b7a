/*
 * Renders message bodies by putting the command name, and an id list when given, into a Velocity
 * context and merging the shared commanMessage template held by MessageTemplete.
 */
package com.garritec.conman.scripts.client.message;

import com.garritec.conman.scripts.client.bo.ConmanCalcActionType;

import java.io.StringWriter;
import java.util.List;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

public class ConmanMessageTemplate {

	public String mergeTemplate(List<Long> executiveIds, ConmanCalcActionType conmanCalcAction){
		// A null list returns null without rendering; an empty list renders the command with no
		// execid elements.
		if( executiveIds == null ) return null;
		VelocityContext context = new VelocityContext();
		context.put( "command", conmanCalcAction.toString() );
		context.put( "executiveList", executiveIds );
		
		VelocityEngine velocityEngine = MessageTemplete.getInstance().getVelocityEngine();
		StringWriter w = new StringWriter();
		velocityEngine.mergeTemplate( "commanMessage", "UTF-8", context, w);
		return w.toString();
	}
	
	public String mergeTemplateForRefresh(){
		// No executiveList is put in the context, so the foreach renders no execid elements.
		VelocityContext context = new VelocityContext();
		context.put( "command", ConmanCalcActionType.REFRESH.toString() );
		
		VelocityEngine velocityEngine = MessageTemplete.getInstance().getVelocityEngine();
		StringWriter w = new StringWriter();
		velocityEngine.mergeTemplate( "commanMessage", "UTF-8", context, w);
		return w.toString();
		
	}
	
}
