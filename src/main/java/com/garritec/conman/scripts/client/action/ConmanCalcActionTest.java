/*
 * Manual driver that configures an ActiveMQ JNDI context, initialises the shared
 * ConmanInitialContext, then sends a DELETE and an UPDATE for one id.
 */
package com.garritec.conman.scripts.client.action;

import com.garritec.conman.scripts.client.factory.ConmanInitialContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.jms.JMSException;

public class ConmanCalcActionTest {

	public static void main(String[] args) {
		Properties props = new Properties();
		props.setProperty("java.naming.factory.initial","org.apache.activemq.jndi.ActiveMQInitialContextFactory");  
		// The broker URL comes from the conman.broker.url system property, with a default when it
		// is unset.
		props.setProperty("java.naming.provider.url", System.getProperty("conman.broker.url", "tcp://conman-broker.example:61616")); 
		// ActiveMQ's JNDI factory binds the name MyQueue to the physical queue given here, which
		// is the name ConmanCalcAction looks up.
		props.setProperty("queue.MyQueue", "CONMAN_ConnectorInbound"); 
		
		ConmanInitialContext conmanInitialContext = ConmanInitialContext.getInstance();
		conmanInitialContext.init(props);

		try {
			// The result of init is ignored, so each send is guarded by isInit and a failed setup
			// sends nothing.
			if( conmanInitialContext.isInit() ){
				ConmanCalcAction conmanCalcAction = new ConmanCalcAction();
				List<Long> conmanList = new ArrayList<Long>();
				conmanList.add( 6666L );
				conmanCalcAction.deleteConman(conmanList);
			}
			if( conmanInitialContext.isInit() ){
				ConmanCalcAction conmanCalcAction = new ConmanCalcAction();
				List<Long> conmanList = new ArrayList<Long>();
				conmanList.add( 6666L );
				conmanCalcAction.updateConman(conmanList);
			}
			
		} catch (JMSException e) {
			e.printStackTrace();
		}
		
	}
}
