/*
 * Runs the example main against a fresh embedded broker, passed in through the conman.broker.url
 * system property, and expects a DELETE and then an UPDATE for id 6666 on the queue, in that
 * order.
 */
package com.garritec.conman.scripts.client.action;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConmanCalcActionExampleTest {

	@Test
	public void mainSendsDeleteThenUpdate() throws Exception {
		EmbeddedBroker broker = new EmbeddedBroker();
		System.setProperty( "conman.broker.url", broker.start() );
		try {
			ConmanCalcActionTest.main( new String[0] );
			assertEquals( ConmanCalcActionSendTest.message( "DELETE", 6666 ), broker.receive() );
			assertEquals( ConmanCalcActionSendTest.message( "UPDATE", 6666 ), broker.receive() );
		} finally {
			broker.stop();
		}
	}
}
