/*
 * Builds one rule validator per record kind from a factory chosen by data base: client, group,
 * operation, aggregate and remittance, plus a ValidadorCosif. All of them report into one error
 * report. After construction, callers may add rules that depend on the received file or remove
 * minimum-value rules. They then pass each record to its validar method, call the per-parent
 * conclusion methods, and finish with concluirValidacao. The client, group and aggregate paths
 * also register their rules for the shared summary log kept by Validador.
 */
package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.adapter.cosif.ContaCosif;
import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.GrupoIpoc;
import br.gov.eldara.scr2.negocio.entidade.IpocGrp;
import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.util.DataBaseUtil;
import br.gov.eldara.scr2.parsing.validacao.cosif.ConjuntoAgregados3040;
import br.gov.eldara.scr2.parsing.validacao.cosif.DocumentoCosif;
import br.gov.eldara.scr2.parsing.validacao.cosif.GestaoRegrasCosif;
import br.gov.eldara.scr2.parsing.validacao.cosif.ValidadorCosif;
import br.gov.eldara.scr2.parsing.validacao.regra.B13DocumentoPertencenteIfFidc;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA07;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA12;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA13;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA15;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI03;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI09;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI12;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI13;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS34S36S38;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS79;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS87;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValidadorDoc3040 {

	protected static final Logger LOG = LoggerFactory.getLogger(ValidadorDoc3040.class); 
	
	
	
	private transient IRelatorioErro relatorioErro;
	private transient Validador<CliCliente> validadorCliente;
	private transient Validador<GrupoIpoc> validadorGrupoIpoc;
	private transient Validador<IpocGrp> validadorIpocGrp;
	private transient Validador<AbstractEvolucaoOperacao<?>> validadorOperacao;
	private transient Validador<AbstractAgregado> validadorAgregado;
	private transient ValidadorCosif validadorCosif;
	private transient Validador<AqrArquivoRecebido> validadorRemessa;

	/**
	 * A non-null dataBase is required, since obtemFabricaValidadorPorDataBase returns null for a
	 * null one. Reflection failures are logged and rethrown as ExcecaoInicializacaoValidacao, and
	 * a missing factory class as ExcecaoInfraScr. The constructor therefore either finishes or
	 * throws an unchecked exception.
	 */
	public ValidadorDoc3040(final CodigoDataBase dataBase, final IRelatorioErro relatorioErro) {
		try {
			this.relatorioErro = relatorioErro;
			final FabricaValidador3040Interface fab =  obtemFabricaValidadorPorDataBase(dataBase);
			
			if (fab != null) {
				LOG.info("Obteve o ValidadorDoc3040 para data Base: " + dataBase.toString());
			}
			
			validadorCliente = fab.criarValidadorCliente();
			validadorOperacao = fab.criarValidadorEvolucaoOperacao();
			validadorIpocGrp = fab.criarValidadorIpocGrp();
			validadorGrupoIpoc = fab.criarValidadorGrupoIpoc();
			validadorAgregado = fab.criarValidadorAgregado();
			validadorCosif = GestaoRegrasCosif.criarValidadorCosifV2(fab, dataBase);
			validadorRemessa = fab.criarValidadorArquivoRecebido();
		} catch (final InstantiationException e) {
			registrarErroInicializacaoValidacao(e); 
		} catch (final ClassNotFoundException e) {
			registrarErroInicializacaoValidacao(e);
		} catch (final IllegalAccessException e) {
			registrarErroInicializacaoValidacao(e);
		} catch (final FileNotFoundException e) {
			LOG.error(e.getMessage());
			throw new ExcecaoInfraScr(e);
		}
		
	}

	public ValidadorCosif getValidadorCosif() {
		return validadorCosif;
	}
	
	/**
	 * Logs, clears the validator fields and throws, so it never returns normally.
	 */
	private void registrarErroInicializacaoValidacao(final Exception excecao)  {
		LOG.error("Imposs\u00ef\u00bf\u00bdvel inicializar classe de valida\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo por data base!!!");
		validadorCliente = null;
		validadorIpocGrp = null;
		validadorOperacao = null;
		validadorAgregado = null;
		validadorCosif = null;
		throw new ExcecaoInicializacaoValidacao(excecao); 
	}

	/**
	 * Adds rules that need the received file. Data bases before 202501 get RegraA07 on aggregates.
	 * From 202501 on they get RegraA15 and, when serializar is true, B13DocumentoPertencenteIfFidc
	 * on the remittance validator. Example: 202412 compares below 202501, so only A07 is added.
	 * The client and operation rules below are added in every case, and a second call adds them
	 * all again, since adicionarRegra does not deduplicate.
	 */
	public void adicionarRegrasSerializacaoValidacaoRemessa(AqrArquivoRecebido arquivoRecebido, final boolean serializar) {

		LOG.info("adicionarRegrasSerializacaoValidacaoRemessa :: serializar --> "+serializar);

		if (arquivoRecebido.getCodigoDatabase().compareTo(new CodigoDataBase(202501)) < 0) {
			validadorAgregado.adicionarRegra(new RegraA07(arquivoRecebido));
		}
		
		if (arquivoRecebido.getCodigoDatabase().compareTo(new CodigoDataBase(202501)) >= 0) {
			validadorAgregado.adicionarRegra(new RegraA15(arquivoRecebido));
			if (serializar) {
			validadorRemessa.adicionarRegra(new B13DocumentoPertencenteIfFidc());
			}
		}
		
		validadorCliente.adicionarRegra(new RegraI03(arquivoRecebido));
		validadorOperacao.adicionarRegra(new RegraS79(true, arquivoRecebido));
		// serializar is passed through to S87, while S79 always gets true.
		validadorIpocGrp.adicionarRegra(new RegraS87(serializar,arquivoRecebido));
		validadorOperacao.adicionarRegra(new RegraS34S36S38(arquivoRecebido));
	}

	/**
	 * Removes RegraI09 from the operation rules, matched by exact class.
	 */
	public <T> void removerValidacaoValorMinimoCliente() {
		removerValidacaoValorMinimoClienteParaTodosDocumentos();
	}

	private <T > void removerValidacaoValorMinimoClienteParaTodosDocumentos() {
		validadorOperacao.removerRegra(RegraI09.class);
	}
	
	/**
	 * Does the same removal, then also drops I12 and I13 from operations and A12 and A13 from
	 * aggregates. Removing a rule that is absent has no effect.
	 */
	public <T> void removerValidacaoValorMinimoCliente3041() {
		removerValidacaoValorMinimoClienteParaTodosDocumentos();
		validadorOperacao.removerRegra(RegraI12.class);
		validadorOperacao.removerRegra(RegraI13.class);
		validadorAgregado.removerRegra(RegraA12.class);
		validadorAgregado.removerRegra(RegraA13.class);
	}
	
	public void validarCliente(final CliCliente cliente) {
		if (validadorCliente != null) {
			validadorCliente.validar(cliente, this.relatorioErro);
			// After each client, registers the client rules and the report for the log. Repeats
			// add no rules but reset the static report reference.
			validadorCliente.setLogRegrasCli(validadorCliente.getRegras(), this.relatorioErro);
		}
	}
	
	public void validarGrupoIpoc(final GrupoIpoc grupoIpoc) {
		if (validadorGrupoIpoc != null) {
			validadorGrupoIpoc.validar(grupoIpoc, this.relatorioErro);
			validadorGrupoIpoc.setLogRegrasGrupoIpoc(validadorGrupoIpoc.getRegras(), this.relatorioErro);
		}
	}
	
	public void validarIpocGrp(final IpocGrp ipocGrp) {
		if (validadorIpocGrp != null) {
			validadorIpocGrp.validar(ipocGrp, this.relatorioErro);
			validadorIpocGrp.setLogRegrasIpocGrp(validadorIpocGrp.getRegras(), this.relatorioErro);
		}
	}
	
	@SuppressWarnings("rawtypes")
    public void validarEvolucaoOperacao(final AbstractEvolucaoOperacao evolucaoOperacao) {
		// Only a null operation is skipped. Operation rules reach the log through
		// concluirValidacaoPai rather than a setLogRegras call.
		if (evolucaoOperacao != null) {
		    this.validadorOperacao.validar(evolucaoOperacao, this.relatorioErro);
		}
	}
	
	public void validarAgregado(final AbstractAgregado agregado) {
		if (validadorAgregado != null) {
			validadorAgregado.validar(agregado, this.relatorioErro);
			validadorAgregado.setLogRegrasAgr(validadorAgregado.getRegras(), this.relatorioErro);
		}
	}

	/**
	 * Wraps the accounts in a DocumentoCosif and returns the Cosif findings. When
	 * validadorAgregado is null, an empty list is returned instead.
	 */
	public List<OcorrenciaIndicio> validarCosif(final List<ContaCosif> contas,
            final ConjuntoAgregados3040 agregados) {
		List<OcorrenciaIndicio> retorno = new ArrayList<OcorrenciaIndicio>();
		if (validadorAgregado != null) {
			final DocumentoCosif docCosif = new DocumentoCosif(contas);
			retorno = validadorCosif.validar(docCosif, agregados);
		}
		return retorno;
	}
	
	/**
	 * Calls the parent-level conclusion on the operation validator. With the log open, each call
	 * appends another operations section.
	 */
	public void concluirValidacaoCliente() {
		if (validadorOperacao != null) {
			validadorOperacao.concluirValidacaoPai(relatorioErro);
		}
	}
	
	public void concluirValidacaoGrupoIpoc() {
		if (validadorGrupoIpoc != null) {
			validadorGrupoIpoc.concluirValidacaoPai(relatorioErro);
		}
	}
	
	public void concluirValidacaoIpocGrp() {
		if (validadorIpocGrp != null) {
			validadorIpocGrp.concluirValidacaoPai(relatorioErro);
		}
	}
	
	/**
	 * The aggregate validator goes last because its concluirValidacao closes the shared log writer
	 * once aggregate rules are registered. In this class only validarAgregado registers them, on
	 * the aggregate validator, so the earlier calls leave the writer open.
	 */
	public void concluirValidacao() {
		if (validadorCliente != null) {
			validadorCliente.concluirValidacao(relatorioErro);
		}
		if (validadorOperacao != null) {
			validadorOperacao.concluirValidacao(relatorioErro);
		}
		if (validadorGrupoIpoc != null) {
			validadorGrupoIpoc.concluirValidacao(relatorioErro);
		}
		if (validadorIpocGrp != null) {
			validadorIpocGrp.concluirValidacao(relatorioErro);
		}
		if (validadorAgregado != null) {
			validadorAgregado.concluirValidacao(relatorioErro);
		}
	}

	
	public void registrarErro(Mensagem mensagem) {
		relatorioErro.registrarErro(mensagem);
	}
	
    public IRelatorioErro getRelatorioErro() {
        return this.relatorioErro;
    }

    /**
     * Returns null for a null dataBase. Otherwise DataBaseUtil supplies the factory class, and a
     * null class becomes FileNotFoundException. newInstance needs an accessible no-argument
     * constructor and otherwise throws InstantiationException or IllegalAccessException.
     */
    protected final FabricaValidador3040Interface obtemFabricaValidadorPorDataBase(final CodigoDataBase dataBase) 
    		throws ClassNotFoundException, IllegalAccessException, FileNotFoundException, InstantiationException {
		FabricaValidador3040Interface objetoRetorno = null;
		if (dataBase != null) {
			@SuppressWarnings("unchecked")
			final 
			Class<FabricaValidador3040Interface> classeCarregada =(Class<FabricaValidador3040Interface>) new DataBaseUtil().retornaClasseValidacaoPorDataBase(dataBase);
			if ( classeCarregada ==null) {	
				throw new FileNotFoundException("Classe de Valida\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo para Data Base: " + dataBase + " n\u00ef\u00bf\u00bdo encontrada!!!");
			}
			objetoRetorno = classeCarregada.newInstance();
		}
		return objetoRetorno;
	}

	/**
	 * Unchecked wrapper, so reflection failures in the constructor propagate without a throws
	 * clause.
	 */
	static class ExcecaoInicializacaoValidacao extends RuntimeException {

		private static final long serialVersionUID = 1L;

		public ExcecaoInicializacaoValidacao(final Exception excecao) {
			super(excecao);
		}
	}

}
