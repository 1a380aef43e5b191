/*
 * Servlet filter that keeps the request's remote user in a per-thread slot while the rest of the
 * chain runs, so NetFlowDOBean can read it through getUser without the request.
 */
package com.adventnet.netflow.utils;

import java.io.IOException;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/** Makes the logged-in user of the request known to the session beans (NetFlowDOBean, InterfaceAuth). */
public class UserFilter implements Filter
{
	/**
	 * A ThreadLocal because each request runs on its own thread; one thread never sees another's
	 * user.
	 */
	private static final ThreadLocal USER = new ThreadLocal();

	public static String getUser()
	{
		return (String) USER.get();
	}

	/**
	 * Tests call this directly outside any request; a null user makes NetFlowDOBean.seesAll grant
	 * every group.
	 */
	public static void setUser(String user)
	{
		USER.set(user);
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException
	{
		setUser(((HttpServletRequest) request).getRemoteUser());
		try
		{
			chain.doFilter(request, response);
		}
		finally
		{
			// Removed in finally, even when the chain throws, so a reused thread does not carry
			// one request's user into the next.
			USER.remove();
		}
	}

	public void init(FilterConfig config)
	{
	}

	public void destroy()
	{
	}
}
