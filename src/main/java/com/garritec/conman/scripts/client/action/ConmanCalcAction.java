/*
 * Sends calculation commands as JMS text messages. Each public method renders a message body
 * through ConmanMessageTemplate with its command type, then hands it to sendMessageContent. Before
 * each send, checkConmanContext requires the shared ConmanInitialContext to be initialised and
 * looks up the connection factory and destination, caching them in this instance's fields. Each
 * send opens its own connection and closes it in the finally block, so no connection outlives a
 * call.
 */
package com.garritec.conman.scripts.client.action;

import com.garritec.conman.scripts.client.bo.ConmanCalcActionType;
import com.garritec.conman.scripts.client.exception.ConmanActionException;
import com.garritec.conman.scripts.client.factory.ConmanInitialContext;
import com.garritec.conman.scripts.client.message.ConmanMessageTemplate;

import java.util.List;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.NamingException;

public class ConmanCalcAction {

	/**
	 * Shared singleton whose init must have succeeded before any send; otherwise
	 * checkConmanContext throws ConmanActionException.
	 */
	private ConmanInitialContext conmanContext = ConmanInitialContext.getInstance();
	private ConnectionFactory connectionFactory = null;
	private Destination destination = null;

	/**
	 * REFRESH carries no id list, so the rendered body holds only the command.
	 */
	public void refreshConman() throws JMSException{
		ConmanMessageTemplate conmanMessageTemplate = new ConmanMessageTemplate();
		String messageContent = conmanMessageTemplate.mergeTemplateForRefresh();
		sendMessageContent( messageContent );
	}

	/**
	 * The id list goes to the template, which renders one execid element per id; a null list
	 * yields null message content.
	 */
	public void updateConman(List<Long> executiveIds)  throws JMSException {
		ConmanMessageTemplate conmanMessageTemplate = new ConmanMessageTemplate();
		String messageContent = conmanMessageTemplate.mergeTemplate(executiveIds, ConmanCalcActionType.UPDATE);
		sendMessageContent( messageContent );
	}

	public void addConman(List<Long> executiveIds) throws JMSException {
		ConmanMessageTemplate conmanMessageTemplate = new ConmanMessageTemplate();
		String messageContent = conmanMessageTemplate.mergeTemplate(executiveIds, ConmanCalcActionType.ADD);
		sendMessageContent( messageContent );
	}

	public void deleteConman(List<Long> executiveIds) throws JMSException {
		ConmanMessageTemplate conmanMessageTemplate = new ConmanMessageTemplate();
		String messageContent = conmanMessageTemplate.mergeTemplate(executiveIds, ConmanCalcActionType.DELETE);
		sendMessageContent( messageContent );
	}
	
	private void sendMessageContent(String messageContent) throws JMSException{
		checkConmanContext();
		
		Connection connection = null;
		Session session = null;
		try {
			
			connection = connectionFactory.createConnection();
			// A non-transacted session with auto acknowledgement, so the send takes effect without
			// a commit.
			session = connection.createSession( false, Session.AUTO_ACKNOWLEDGE );
			MessageProducer producer = session.createProducer( destination );
			TextMessage message = session.createTextMessage();
			message.setText( messageContent );
			producer.send( message );
		} catch (JMSException e) {
			throw e;
		} finally {
			// Closing the connection also closes the session and producer created from it, as JMS
			// specifies.
			if (connection != null) {
				try {
					connection.close();
				} catch (JMSException e) {
					throw e;
				}
			}
		}		
	}
	
	/**
	 * Failures here surface as the unchecked ConmanActionException, not JMSException, so callers
	 * catching only JMSException will not see them.
	 */
	private void checkConmanContext(){
		if( !conmanContext.isInit() )
			throw new ConmanActionException("ConmanInitialContext is not initialized.");
		// The lookups run on each send of an instance until both succeed. Both "ConnectionFactory" and
		// "MyQueue" must be bound in the JNDI context.
		if( connectionFactory == null || destination == null ){
			Context jndiContext = conmanContext.getJNDIContext();  
			try {
				connectionFactory = (ConnectionFactory)jndiContext.lookup("ConnectionFactory");
				destination = (Destination)jndiContext.lookup("MyQueue");
			} catch (NamingException ex) {
				throw new ConmanActionException("ConmanInitialContext is not properly setup.");
			}
		}
	}
}
