/*
 * Serves a byte array with a content type and file name as a Wicket resource that can also act as
 * the request target. On respond, it hands the cycle a stream target that reports the stored file
 * name.
 */
package br.gov.eldara.scr2.util;

import org.apache.wicket.IRequestTarget;
import org.apache.wicket.RequestCycle;
import org.apache.wicket.request.target.resource.ResourceStreamRequestTarget;
import org.apache.wicket.resource.ByteArrayResource;

@SuppressWarnings("serial")
public class ByteDataRequestTarget extends ByteArrayResource implements IRequestTarget {

	private static final long serialVersionUID = 1L;
	private final String fileName; 

	public ByteDataRequestTarget(String contentType, byte[] data, String fileName) {
		super(contentType, data, fileName);
		this.fileName = fileName;
	}

	public void detach(final RequestCycle requestCycle) {
	}

	/**
	 * The file name is kept in its own field so the anonymous target's getFileName override can
	 * return it.
	 */
	public void respond(final RequestCycle requestCycle) {
		requestCycle.setRequestTarget(new ResourceStreamRequestTarget(getResourceStream()) {
			public String getFileName() {
				return fileName;
			}
		});
	}

}
