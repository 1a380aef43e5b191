/*
 * Tests ApplicationList.updateApplication with the fields the pages post, checking the returned
 * message and what getApplications then lists, and checks that the list page encodes a name. Each
 * test deletes its port first, so a mapping left by an earlier run does not decide the result.
 */
package com.adventnet.netflow.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.netflow.utils.TestConsole;

import java.util.ArrayList;
import java.util.Hashtable;

import org.junit.Test;

/** Application port mapping as applicationList.jsp and appConfig.jsp post it. */
public class ApplicationListTest
{
	ApplicationList list = new ApplicationList();

	/**
	 * Builds the posted form; task picks Add, Modify or delete, and protID is the IP protocol
	 * number, 17 (UDP) throughout.
	 */
	String post(String task, String port, String prot, String name)
	{
		Hashtable app = new Hashtable();
		app.put("task", task);
		app.put("portNo", port);
		app.put("protID", prot);
		app.put("appName", name);
		return list.updateApplication(app);
	}

	/**
	 * Finds the UDP mapping of the port and renders it as name/protocol, for example Game/UDP, or
	 * returns null when there is none.
	 */
	String nameOf(int port)
	{
		ArrayList apps = list.getApplications();
		for(int i = 0; i < apps.size(); i++)
		{
			ApplicationBean app = (ApplicationBean) apps.get(i);
			if(app.getPortNo() == port && app.getProtID() == 17)
			{
				return app.getAppName() + "/" + app.getProtName();
			}
		}
		return null;
	}

	@Test
	public void mappingIsAddedEditedAndDeleted()
	{
		post("delete", "7777", "17", "");
		assertEquals("Application Game added for port 7777/UDP", post("Add", "7777", "17", "Game"));
		assertEquals("Game/UDP", nameOf(7777));
		post("Modify", "7777", "17", "Voice");
		assertEquals("Voice/UDP", nameOf(7777));
		assertEquals("Application of port 7777/UDP deleted", post("delete", "7777", "17", "Voice"));
		assertEquals(null, nameOf(7777));
	}

	@Test
	public void duplicateEmptyAndBadEntriesAreRefused()
	{
		// Port 53/UDP must already be mapped, so a second Add is refused. A blank name, a
		// non-numeric port, a port above 65535 and Modify on an unmapped port each get their own
		// message.
		assertEquals("An application is already mapped to port 53/UDP", post("Add", "53", "17", "Other"));
		assertEquals("Please enter the application name", post("Add", "7778", "17", " "));
		assertEquals("Please enter a valid port number and protocol", post("Add", "x", "17", "A"));
		assertEquals("Please enter a port number between 0 and 65535", post("Add", "70000", "17", "A"));
		assertEquals("No application is mapped to port 7779/UDP", post("Modify", "7779", "17", "A"));
	}

	@Test
	public void nameWithQuoteAndMarkupIsListedAsText() throws Exception
	{
		post("delete", "7780", "17", "");
		post("Add", "7780", "17", "Bob's <b>app</b>");
		String page = TestConsole.page("/jspui/applicationList.jsp");
		post("delete", "7780", "17", "");
		// Inside the JavaScript call the quote is backslash-escaped and HTML-encoded, and the tags
		// are encoded; in the table cell the name is only HTML-encoded.
		assertTrue(page.contains("setValues('7780', '17', 'Bob\\&#039;s &lt;b&gt;app&lt;/b&gt;', 'UDP')"));
		assertTrue(page.contains(">Bob&#039;s &lt;b&gt;app&lt;/b&gt;</td>"));
	}
}
