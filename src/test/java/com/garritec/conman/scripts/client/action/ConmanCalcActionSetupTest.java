/*
 * Walks ConmanInitialContext through its states in order: never initialized, a failed init with an
 * unknown factory class, and a successful init against an address where nothing listens. At each
 * step it checks the exact ConmanActionException text that a send raises.
 */
package com.garritec.conman.scripts.client.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garritec.conman.scripts.client.exception.ConmanActionException;
import com.garritec.conman.scripts.client.factory.ConmanContext;
import com.garritec.conman.scripts.client.factory.ConmanInitialContext;

import java.util.Collections;
import java.util.Properties;

import org.junit.Test;

/**
 * One test, since ConmanInitialContext keeps the first context that init builds in this JVM.
 */
public class ConmanCalcActionSetupTest {

	/**
	 * Any delete of one id will do, because the helper only checks that the send throws with
	 * exactly the expected message.
	 */
	private static void assertSendFails(ConmanCalcAction action, String expected) throws Exception {
		try {
			action.deleteConman( Collections.singletonList( 1L ) );
			fail( "send should fail" );
		} catch( ConmanActionException ex ) {
			assertEquals( expected, ex.getMessage() );
		}
	}

	@Test
	public void sendFailsUntilContextIsInitializedAndBindsTheQueue() throws Exception {
		ConmanInitialContext context = ConmanInitialContext.getInstance();
		assertSendFails( new ConmanCalcAction(), "ConmanInitialContext is not initialized." );

		Properties props = new Properties();
		props.setProperty( ConmanContext.CONMAN_INITIAL_CONTEXT_FACTORY, "com.example.NoSuchContextFactory" );
		assertFalse( context.init( props ) );
		assertFalse( context.isInit() );
		assertSendFails( new ConmanCalcAction(), "ConmanInitialContext is not initialized." );

		// A real factory with a closed port: init is expected to succeed, so it must not need the
		// broker to be reachable, and the failure shows up only when sending.
		props.setProperty( ConmanContext.CONMAN_INITIAL_CONTEXT_FACTORY, "org.apache.activemq.jndi.ActiveMQInitialContextFactory" );
		props.setProperty( ConmanContext.CONMAN_PROVIDER_URL, "tcp://127.0.0.1:1" );
		assertTrue( context.init( props ) );
		ConmanCalcAction action = new ConmanCalcAction();
		assertSendFails( action, "ConmanInitialContext is not properly setup." );
		// The second send on the same instance fails with the same message as the first.
		assertSendFails( action, "ConmanInitialContext is not properly setup." );
	}
}
