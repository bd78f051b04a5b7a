/*
 * Starts an in-memory ActiveMQ broker for the tests and reads back the messages sent to QUEUE.
 * start must run before receive, because start sets the URL that receive connects to.
 */
package com.garritec.conman.scripts.client.action;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

/**
 * A broker of the tests' own, in memory, on a free port of 127.0.0.1.
 */
public class EmbeddedBroker {

	public static final String QUEUE = "CONMAN_ConnectorInbound";

	private final BrokerService broker = new BrokerService();
	private String url;

	public String start() throws Exception {
		// No persistence and no JMX, so nothing is written to disk and messages do not outlive the
		// broker.
		broker.setPersistent( false );
		broker.setUseJmx( false );
		// Port 0 lets the system pick a free port, and the real URI is read back below.
		broker.addConnector( "tcp://127.0.0.1:0" );
		broker.start();
		url = broker.getTransportConnectors().get( 0 ).getConnectUri().toString();
		return url;
	}

	public void stop() throws Exception {
		broker.stop();
	}

	/**
	 * The text of the next message on QUEUE, or null when none comes within five seconds.
	 */
	public String receive() throws Exception {
		Connection connection = new ActiveMQConnectionFactory( url ).createConnection();
		try {
			connection.start();
			Session session = connection.createSession( false, Session.AUTO_ACKNOWLEDGE );
			MessageConsumer consumer = session.createConsumer( session.createQueue( QUEUE ) );
			TextMessage message = (TextMessage)consumer.receive( 5000 );
			return message == null ? null : message.getText();
		} finally {
			// Closing the connection also closes the consumer, so no consumer stays open to take
			// messages meant for the next receive.
			connection.close();
		}
	}
}
