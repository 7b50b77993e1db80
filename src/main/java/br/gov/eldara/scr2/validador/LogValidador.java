/*
 * Sends each non-null message, prefixed with a fixed tag, to an SLF4J logger named after the
 * caller. When a DocumentOutputStream is supplied, the message is first written to that Swing
 * console with a newline and styling: plain black for info, bold black for warnings, bold red for
 * errors. A null message is dropped on both paths. The report overload logs each validation
 * error's description as a separate error line.
 */
package br.gov.eldara.scr2.validador;

import br.gov.eldara.scr2.negocio.entidade.ErvErroValidacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.validador.desktop.DocumentOutputStream;

import java.awt.Color;

import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogValidador {

	/**
	 * Prepended to every message on both the console and the logger, so both outputs read the
	 * same.
	 */
	private static final String SINAL_INICIO = "[SCR2] ";
	private static final String CARACTER_PULA_LINHA = "\n";	

	private Logger logger;
	
	/**
	 * Optional Swing console target; when null, messages go only to the logger.
	 */
	private final DocumentOutputStream documentOutputStream;

	
	public LogValidador(String nomeClasseChamadora) {
		this(nomeClasseChamadora, null);
	}
	
	/**
	 * The name only selects the SLF4J logger, and a null name is rejected before any logger is
	 * made.
	 */
	public LogValidador(String nomeClasseChamadora, DocumentOutputStream documentOutputStream) {
		if (nomeClasseChamadora == null) {
			throw new IllegalArgumentException("Parametro nomeClasseChamadora  é obrigatório!!!");
		}
		setLogger(LoggerFactory.getLogger(nomeClasseChamadora));
		this.documentOutputStream = documentOutputStream;
	}

	/**
	 * Protected, so classes in the same package, such as the header validator, can log info lines.
	 */
	protected void logInfo(String mensagem) {
		if (documentOutputStream == null) {			
			if (mensagem != null) {
				getLogger().info(SINAL_INICIO + mensagem);
			}
		} else {
			if (mensagem != null) {
				 SimpleAttributeSet attributes = new SimpleAttributeSet();
				  attributes.addAttribute(StyleConstants.CharacterConstants.Foreground, Color.BLACK);
				  // The newline is added only for the console; the logger line carries no
				  // terminator.
				  documentOutputStream.escreveConsoleSwing( SINAL_INICIO + mensagem + CARACTER_PULA_LINHA, attributes);
				  getLogger().info(SINAL_INICIO + mensagem);
			}	
		}		
	}

	public void logWarning(String mensagem) {			
		if (documentOutputStream == null) {			
			if (mensagem != null) {
				getLogger().warn(SINAL_INICIO + mensagem);
			}
		} else {
			if (mensagem != null) {
				 SimpleAttributeSet attributes = new SimpleAttributeSet();
				  attributes.addAttribute(StyleConstants.CharacterConstants.Bold, Boolean.TRUE);		  
				  attributes.addAttribute(StyleConstants.CharacterConstants.Foreground, Color.BLACK);
				  documentOutputStream.escreveConsoleSwing(SINAL_INICIO + mensagem + CARACTER_PULA_LINHA, attributes);
				  getLogger().warn(SINAL_INICIO + mensagem);
			}	
		}		
	}

	public void logError(String mensagem) {			
		if (documentOutputStream == null) {			
			if (mensagem != null) {
				getLogger().error(SINAL_INICIO + mensagem);
			}
		} else {
			if (mensagem != null) {
				 SimpleAttributeSet attributes = new SimpleAttributeSet();
				  attributes.addAttribute(StyleConstants.CharacterConstants.Bold, Boolean.TRUE);		  
				  attributes.addAttribute(StyleConstants.CharacterConstants.Foreground, Color.RED);
				  documentOutputStream.escreveConsoleSwing(SINAL_INICIO + mensagem + CARACTER_PULA_LINHA, attributes);
				  getLogger().error(SINAL_INICIO + mensagem);
			}	
		}		
	}

	private Logger getLogger() {
		return logger;
	}

	private void setLogger(Logger logger) {
		this.logger = logger;
	}

	/**
	 * Each ErvErroValidacao becomes one logError call, so a description that is null is skipped
	 * without a message; the report itself must not be null.
	 */
	public void logError(IRelatorioErro relatorio) {
		for (ErvErroValidacao erro : relatorio.getErros()) {
			logError(erro.getDescricao());
		}
	}
}
