package br.gov.eldara.scr2.negocio.email;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.RespostaQuestionamento;

import java.io.Serializable;
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * E-mails dos eventos da gestão de indícios do Documento 3040, enviados por JavaMail ao servidor
 * SMTP de Configuracao.properties (INDICIO_SMTP_HOST, INDICIO_SMTP_PORTA), com o remetente
 * INDICIO_EMAIL_REMETENTE:
 * <ul>
 * <li>01: prorrogação do prazo do questionamento, à instituição;</li>
 * <li>02: comunicação do questionamento, à instituição;</li>
 * <li>03: rejeição da remessa por decurso de prazo, à instituição;</li>
 * <li>05: resposta da instituição ao questionamento, à equipe de análise (INDICIO_EMAIL_ANALISE).</li>
 * </ul>
 * A instituição recebe no e-mail de contato do seu cadastro; sem ele, o e-mail não é enviado.
 */
public class EnvioEmailMadiator implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Logger LOG = LoggerFactory.getLogger(EnvioEmailMadiator.class);

	public static final String SMTP_HOST = "INDICIO_SMTP_HOST";
	public static final String SMTP_PORTA = "INDICIO_SMTP_PORTA";
	public static final String REMETENTE = "INDICIO_EMAIL_REMETENTE";
	public static final String EQUIPE_ANALISE = "INDICIO_EMAIL_ANALISE";

	/**
	 * 01 - O prazo de resposta ao questionamento, já vencido, foi prorrogado.
	 */
	public void EnviarEmailEventoCausaProrrogar01(IfnInstFinanc instituicao, String codigos, String database) {
		enviar(emailInstituicao(instituicao),
				"SCR - Documento 3040 - Prorrogação do prazo do questionamento - data-base " + database,
				cabecalho(instituicao, database)
				+ "O prazo para a solução do questionamento dos indícios " + codigos
				+ " expirou, entretanto o mesmo foi prorrogado.\n"
				+ "A não solução deste questionamento no prazo estipulado sujeita essa instituição às sanções e "
				+ "penalidades previstas pela legislação em vigor.\n");
	}

	/**
	 * 02 - Comunicação do questionamento à instituição.
	 */
	public void EnviarEmailEventoCausaComunicarIFQuestionamento02(GestaoIndicio gestao, String codigos) {
		enviar(emailInstituicao(gestao.getInstituicao()),
				"SCR - Documento 3040 - Comunicação sobre o questionamento - data-base " + gestao.getDatabase(),
				cabecalho(gestao.getInstituicao(), String.valueOf(gestao.getDatabase()))
				+ "Remessa: " + gestao.getRemessa() + "\n"
				+ "Há nova comunicação do Banco Central sobre o questionamento dos indícios " + codigos
				+ ", disponível na tela de indícios do Documento 3040.\n"
				+ prazo("Prazo para a solução do questionamento: ", gestao.getPrazoResposta()));
	}

	/**
	 * 03 - A remessa foi rejeitada por decurso do prazo de resposta.
	 */
	public void EnviarEmailEventoCausaRejeitarDecursoPrazo03(GestaoIndicio gestao, String codigos) {
		enviar(emailInstituicao(gestao.getInstituicao()),
				"SCR - Documento 3040 - Remessa rejeitada por decurso de prazo - data-base " + gestao.getDatabase(),
				cabecalho(gestao.getInstituicao(), String.valueOf(gestao.getDatabase()))
				+ "Remessa: " + gestao.getRemessa() + "\n"
				+ "O documento em referência foi rejeitado por decurso do prazo dado à instituição para a "
				+ "correção das inconsistências (indícios " + codigos + ").\n");
	}

	/**
	 * 05 - A instituição respondeu ao questionamento: aviso à equipe de análise.
	 */
	public void EnviarEmailEventoCausaRespostaIfQuestionamento05(IfnInstFinanc instituicao,
			RespostaQuestionamento resposta, String database, String justificativa, String analisesResponsavel) {
		enviar(ConfiguracaoSistema.getValor(EQUIPE_ANALISE),
				"SCR - Documento 3040 - Resposta ao questionamento - " + instituicao.getIfnNm() + " - data-base " + database,
				cabecalho(instituicao, database)
				+ "Respondido por: " + resposta.getUsuario() + "\n"
				+ "Responsável pela análise: " + analisesResponsavel + "\n\n"
				+ "Justificativa:\n" + justificativa + "\n");
	}

	private static String emailInstituicao(IfnInstFinanc instituicao) {
		return instituicao == null ? null : instituicao.getEmailContato();
	}

	private static String cabecalho(IfnInstFinanc instituicao, String database) {
		return "Instituição: " + instituicao.getCNPJFormatado() + " - " + instituicao.getIfnNm() + "\n"
				+ "Data-base: " + database + "\n";
	}

	private static String prazo(String texto, LocalDate data) {
		return data == null ? "" : texto + data.toString("dd/MM/yyyy") + "\n";
	}

	/**
	 * Envia um e-mail de texto ao destinatário pelo servidor SMTP configurado. Sem destinatário,
	 * ou quando o servidor recusa, só registra no log: a análise já está gravada quando o e-mail
	 * sai.
	 */
	public void enviar(String para, String assunto, String texto) {
		if (para == null || para.trim().length() == 0) {
			LOG.warn("E-mail \"{}\" não enviado: destinatário sem endereço cadastrado", assunto);
			return;
		}
		Properties propriedades = new Properties();
		propriedades.put("mail.smtp.host", ConfiguracaoSistema.getValor(SMTP_HOST));
		propriedades.put("mail.smtp.port", ConfiguracaoSistema.getValor(SMTP_PORTA));
		try {
			MimeMessage mensagem = new MimeMessage(Session.getInstance(propriedades));
			mensagem.setFrom(new InternetAddress(ConfiguracaoSistema.getValor(REMETENTE)));
			mensagem.setRecipients(Message.RecipientType.TO, InternetAddress.parse(para.trim()));
			mensagem.setSubject(assunto, "UTF-8");
			mensagem.setText(texto, "UTF-8");
			mensagem.setSentDate(new Date());
			Transport.send(mensagem);
		} catch (MessagingException e) {
			LOG.error("Falha ao enviar o e-mail \"" + assunto + "\" para " + para, e);
		}
	}
}
