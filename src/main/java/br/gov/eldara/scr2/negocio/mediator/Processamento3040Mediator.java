package br.gov.eldara.scr2.negocio.mediator;

import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.DtbDatabase;
import br.gov.eldara.scr2.negocio.entidade.ErvErroValidacao;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseQuestionamento;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.enums.CodigoUltimoEvento;
import br.gov.eldara.scr2.negocio.enums.EstadoAQR;
import br.gov.eldara.scr2.negocio.enums.EstadoDRE;
import br.gov.eldara.scr2.negocio.enums.IEnumerationDominiosInteger;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ResultadoIndicio;
import br.gov.eldara.scr2.negocio.enums.ResultadoQuestionamento;
import br.gov.eldara.scr2.negocio.enums.ResultadoValidacao;
import br.gov.eldara.scr2.negocio.enums.SituacaoIndicio;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.RelatorioErroEmMemoria;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.type.StandardBasicTypes;
import org.joda.time.LocalDate;

/**
 * Situação da remessa do Documento 3040 conforme a análise dos seus indícios, na sessão Hibernate
 * corrente das telas (LPSDAO); quando não há transação ativa, cada método abre e confirma a sua. A
 * remessa é relida na sessão corrente pela chave: a que a tela guarda vem de uma requisição anterior.
 * <ul>
 * <li>a remessa (DRE) só é aceita quando todas as gestões de indícios dela estão aceitas;</li>
 * <li>questionada, a remessa fica retida até a análise da resposta;</li>
 * <li>rejeitada, a DRE e os arquivos recebidos passam a REJEITADO e os erros do relatório são
 * gravados nos arquivos; os arquivos não são movidos de diretório ("sem mover"), como faz a rejeição
 * na validação;</li>
 * <li>a quantidade e os percentuais processados da data-base (DTB_QT_IFS_PROC, DTB_PC_IFS_PROC,
 * DTB_PC_VOL_PROC) são recalculados sobre as remessas 3040 aceitas ou carregadas da data-base.</li>
 * </ul>
 */
public class Processamento3040Mediator implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Situações da gestão de indícios que deixam a remessa ser aceita. */
	private static final List<SituacaoIndicio> L_ACEITOS = Arrays.asList(SituacaoIndicio.ACEITO_PRE_QUEST,
			SituacaoIndicio.ACEITO_APOS_QUEST);

	private static final BigDecimal CEM = new BigDecimal(100);

	/**
	 * Aceita a remessa da gestão quando ela e as demais gestões de indícios da mesma remessa estão
	 * aceitas; senão nada muda.
	 */
	public void tentarAceitarRemessa(GestaoIndicio gestaoIndicio) {
		if (!L_ACEITOS.contains(gestaoIndicio.getSituacao())) {
			return;
		}
		Session sessao = LPSDAO.get().getSession();
		Transaction transacao = iniciar(sessao);
		DreDocResultante documento = naSessao(sessao, gestaoIndicio.getDocumento());
		Number pendentes = (Number) sessao.createQuery("select count(g) from GestaoIndicio g "
				+ "where g.documento.pk = :dre and g.pk <> :gestao and g.situacao not in (:aceitos)")
				.setInteger("dre", documento.getPk()).setInteger("gestao", gestaoIndicio.getPk())
				.setParameterList("aceitos", codigos(L_ACEITOS), StandardBasicTypes.INTEGER).uniqueResult();
		if (pendentes.intValue() == 0 && !EstadoDRE.L_ACEITO_CARREGADO.contains(documento.getDreCdSta())) {
			documento.setDreCdSta(EstadoDRE.ACEITO);
			documento.setDreDhAtualiz(new Date());
			for (AqrArquivoRecebido arquivo : documento.getArquivosRecebidos()) {
				arquivo.setStatus(EstadoAQR.ACEITO);
				arquivo.setDataAnalise(new Date());
			}
			atualizarValoresDatabase(documento);
		}
		concluir(sessao, transacao);
	}

	/**
	 * Remessa questionada: fica retida (a DRE não muda de estado) e os arquivos recebidos guardam a
	 * data da análise. Quando a análise levou a gestão direto a uma situação aceita (termo de
	 * compromisso), tenta aceitar a remessa.
	 */
	public void questionarRemessa(DreDocResultante documento, GestaoIndicio gestaoIndicio) {
		if (L_ACEITOS.contains(gestaoIndicio.getSituacao())) {
			tentarAceitarRemessa(gestaoIndicio);
			return;
		}
		Session sessao = LPSDAO.get().getSession();
		Transaction transacao = iniciar(sessao);
		documento = naSessao(sessao, documento);
		documento.setDreDhAtualiz(new Date());
		for (AqrArquivoRecebido arquivo : documento.getArquivosRecebidos()) {
			arquivo.setDataAnalise(new Date());
		}
		concluir(sessao, transacao);
	}

	/**
	 * Rejeita a remessa sem mover os arquivos: DRE e arquivos recebidos em REJEITADO, e os erros
	 * do relatório gravados (ERV) no primeiro arquivo recebido, com a quantidade de erros.
	 */
	public void rejeitarRemessaSemMover(DreDocResultante documento, GestaoIndicio gestaoIndicio,
			IRelatorioErro relatorioErro) {
		Session sessao = LPSDAO.get().getSession();
		Transaction transacao = iniciar(sessao);
		documento = naSessao(sessao, documento);
		documento.setDreCdSta(EstadoDRE.REJEITADO);
		documento.setDreDhAtualiz(new Date());
		List<AqrArquivoRecebido> arquivos = documento.getArquivosRecebidos();
		for (AqrArquivoRecebido arquivo : arquivos) {
			arquivo.setStatus(EstadoAQR.REJEITADO);
			arquivo.setDataAnalise(new Date());
		}
		if (!arquivos.isEmpty()) {
			arquivos.get(0).setQuantidadeErros(relatorioErro.getNumeroErros());
			for (ErvErroValidacao erro : relatorioErro.getErros()) {
				erro.setAqrArquivoRecebido(arquivos.get(0));
				sessao.save(erro);
			}
		}
		concluir(sessao, transacao);
	}

	/**
	 * Recalcula, na data-base da remessa, a quantidade de instituições processadas (remessas 3040
	 * aceitas ou carregadas) e os percentuais de instituições e de volume (carteira total das
	 * remessas) processados sobre os esperados.
	 */
	public void atualizarValoresDatabase(DreDocResultante documento) {
		Session sessao = LPSDAO.get().getSession();
		Transaction transacao = iniciar(sessao);
		documento = naSessao(sessao, documento);
		DtbDatabase database = documento.getCodigoDatabase() == null ? null
				: (DtbDatabase) sessao.get(DtbDatabase.class, documento.getCodigoDatabase().getCodigo());
		if (database != null) {
			sessao.flush();
			Object[] processados = (Object[]) sessao.createQuery("select count(distinct d.ifnInstFinanc.pk), "
					+ "sum(d.dreVlTotCart) from DreDocResultante d where d.codigoDatabase = :database "
					+ "and d.dreCdTpDoc = :tipo and d.dreCdSta in (:estados)")
					.setInteger("database", documento.getCodigoDatabase().getCodigo())
					.setInteger("tipo", TipoDocumento.ARQUIVO_3040.getCodigo())
					.setParameterList("estados", codigos(EstadoDRE.L_ACEITO_CARREGADO), StandardBasicTypes.INTEGER).uniqueResult();
			int instituicoes = ((Number) processados[0]).intValue();
			BigDecimal volume = processados[1] == null ? BigDecimal.ZERO : (BigDecimal) processados[1];
			database.setNumIfsProcessadas(instituicoes);
			if (database.getNumIfsEsperadas() != null && database.getNumIfsEsperadas() > 0) {
				database.setPorcentagemIfsProcessado(percentual(new BigDecimal(instituicoes),
						new BigDecimal(database.getNumIfsEsperadas())));
			}
			if (database.getValorEsperado() != null && database.getValorEsperado().signum() > 0) {
				database.setPorcentagemVolumeProcessado(percentual(volume, database.getValorEsperado()));
			}
		}
		concluir(sessao, transacao);
	}

	/** Códigos das constantes, para os parâmetros das consultas (colunas de tipo enum inteiro). */
	private static List<Integer> codigos(List<? extends IEnumerationDominiosInteger> constantes) {
		List<Integer> codigos = new ArrayList<Integer>();
		for (IEnumerationDominiosInteger constante : constantes) {
			codigos.add(constante.getCodigo());
		}
		return codigos;
	}

	private static BigDecimal percentual(BigDecimal parte, BigDecimal todo) {
		return parte.multiply(CEM).divide(todo, 2, RoundingMode.HALF_UP);
	}

	/**
	 * Relatório de erros da rejeição por indícios, com a mensagem e os seus argumentos.
	 */
	public IRelatorioErro criarRelatorioErroRejeicaoIndicios(Mensagem mensagem, String[] argumentos) {
		IRelatorioErro relatorio = new RelatorioErroEmMemoria();
		relatorio.registrarErro(mensagem, (Object[]) argumentos);
		return relatorio;
	}

	/**
	 * Análise de indícios validada com REJEITAR: último evento da gestão = remessa rejeitada.
	 */
	public void inclusaoUltimoEventoIndicioRejeitado(AnaliseIndicio analise) {
		if (ResultadoValidacao.VALIDADO.equals(analise.getValidacao())
				&& ResultadoIndicio.REJEITAR.equals(analise.getAcao())) {
			registrarRemessaRejeitada(analise.getGestaoIndicio());
		}
	}

	/**
	 * Análise de questionamento validada com REJEITAR ou REJEITAR_DECURSO: último evento da gestão =
	 * remessa rejeitada.
	 */
	public void inclusaoUltimoEventoQuestionamentoRejeitado(AnaliseQuestionamento analise) {
		if (ResultadoValidacao.VALIDADO.equals(analise.getValidacao())
				&& (ResultadoQuestionamento.REJEITAR.equals(analise.getAcao())
						|| ResultadoQuestionamento.REJEITAR_DECURSO.equals(analise.getAcao()))) {
			registrarRemessaRejeitada(analise.getGestaoIndicio());
		}
	}

	private void registrarRemessaRejeitada(GestaoIndicio gestaoIndicio) {
		Session sessao = LPSDAO.get().getSession();
		Transaction transacao = iniciar(sessao);
		gestaoIndicio.setUltimoEvento(CodigoUltimoEvento.REMESSA_REJEITADA);
		gestaoIndicio.setDtUltimoEvento(new LocalDate());
		if (!sessao.contains(gestaoIndicio)) {
			sessao.merge(gestaoIndicio);
		}
		concluir(sessao, transacao);
	}

	/** A remessa na sessão corrente: a própria, ou a relida pela chave. */
	private static DreDocResultante naSessao(Session sessao, DreDocResultante documento) {
		return sessao.contains(documento) ? documento
				: (DreDocResultante) sessao.get(DreDocResultante.class, documento.getPk());
	}

	/** Transação aberta aqui quando a sessão não tem uma ativa; null quando já havia. */
	private static Transaction iniciar(Session sessao) {
		Transaction transacao = sessao.getTransaction();
		if (transacao.isActive()) {
			return null;
		}
		transacao.begin();
		return transacao;
	}

	private static void concluir(Session sessao, Transaction transacao) {
		if (transacao != null) {
			sessao.flush();
			transacao.commit();
		}
	}
}
