/*
 * A SAXException that also carries a status code and an error code, letting the code that catches
 * it detect a timeout and format both codes with the message.
 */
package br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.exception;

import br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.enums.EnumCodigoErroMicrostrategy;
import br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.enums.EnumCodigoRespostaMicrostrategy;

import org.xml.sax.SAXException;

public class SAXTerminatorException extends SAXException{
	
	private Integer statusCode;
	private Integer errorCode ;

	private static final long serialVersionUID = -2385482854097198760L;
	
	/**
	 * The message-only form defaults to status 200 (SUCESSO) and error 0, and getFormattedError
	 * leaves an error of 0 out.
	 */
	public SAXTerminatorException(String message){
		super(message);
		this.statusCode = EnumCodigoRespostaMicrostrategy.SUCESSO.getCodigo();
		this.errorCode	= 0;
	}
	
	public SAXTerminatorException(String message, Integer statusCode, Integer errorCode){
		super(message);
		this.statusCode = statusCode;
		this.errorCode	= errorCode;
	}
	
	/**
	 * Leaves both codes null, so isErrorTimeout returns false.
	 */
	public SAXTerminatorException(){
		super();
	}
	
	public Integer getStatusCode(){
		return statusCode;
	}

	public Integer getErrorCode(){
		return errorCode;
	}
	
	/**
	 * True only for status 500 with the TIMEOUT error code; a null in either code yields false
	 * instead of failing.
	 */
	public boolean isErrorTimeout(){
		return statusCode 	!= null && statusCode.compareTo(EnumCodigoRespostaMicrostrategy.ERRO_INTERNO.getCodigo()) == 0
			&& errorCode	!= null && errorCode.compareTo(EnumCodigoErroMicrostrategy.TIMEOUT.getCodigo()) == 0;
	}

	/**
	 * For example, status 500, error 0 and message "x" give "Status 500: x"; a nonzero error
	 * inserts " | Error n" before the colon.
	 */
	public String getFormattedError() {
		StringBuilder formattedError = new StringBuilder("Status " + statusCode);
		if (errorCode != null && errorCode.compareTo(0) != 0) {
			formattedError.append(" | Error " + errorCode);
			}
		formattedError.append(": " + this.getMessage());

		return formattedError.toString();
		}
	}
