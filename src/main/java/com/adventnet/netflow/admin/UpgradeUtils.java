package com.adventnet.netflow.admin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import javax.activation.DataSource;

/** The uploaded request body as a DataSource, so that MimeMultipart can read its parts. */
public class UpgradeUtils implements DataSource
{
	private InputStream in;
	private String contentType;

	public UpgradeUtils(InputStream in, String contentType)
	{
		this.in = in;
		this.contentType = contentType;
	}

	public InputStream getInputStream()
	{
		return in;
	}

	public OutputStream getOutputStream() throws IOException
	{
		throw new IOException("The upload is read-only");
	}

	public String getContentType()
	{
		return contentType;
	}

	public String getName()
	{
		return "upload";
	}
}
