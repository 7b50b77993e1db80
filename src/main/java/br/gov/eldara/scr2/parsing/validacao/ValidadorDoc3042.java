/*
 * Picks a validator factory by the file's database code and builds one rule-based validator per
 * kind of record: clients, operation evolutions, IPOC groups, aggregates, COSIF accounts and the
 * received file itself. It then routes each record to the matching validator, and all of them
 * write to one shared error report. After construction, callers add the remittance rules with
 * adicionarRegrasSerializacaoValidacaoRemessa and may drop rules with the removal methods. They
 * then call the validar methods per record and the concluir methods to close each level. Client
 * and operation validation swap the validator's rule list for a per-call list and put the saved
 * list back afterwards, so the base rule set is the same for every record.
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
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.util.DataBaseUtil;
import br.gov.eldara.scr2.parsing.validacao.cosif.ConjuntoAgregados3042;
import br.gov.eldara.scr2.parsing.validacao.cosif.DocumentoCosif;
import br.gov.eldara.scr2.parsing.validacao.cosif.ValidadorCosif;
import br.gov.eldara.scr2.parsing.validacao.regra.B13DocumentoPertencenteIfFidc;
import br.gov.eldara.scr2.parsing.validacao.regra.ControleRegistroAvisoErro;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA07;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA12;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA13;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraB14QuantidadeOperacaoPermitida;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraB15ClienteSemOperacao;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraH01;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraH02;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraH03;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraH04;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraH05;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraH06;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraH07;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraH08;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraH09;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI03;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI09;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI12;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI13;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI13A;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI13B;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraI14;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS10Cli;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS34S36S38;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS79A;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS79B;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS81;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS83;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS87B;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Several methods change the rule lists inside these validators in place, so every call on one
 * instance shares that rule state.
 */
public class ValidadorDoc3042{

	protected static final Logger	LOG	= LoggerFactory.getLogger(ValidadorDoc3042.class);
	
	/**
	 * The single report that every validator here writes its errors to; it is handed in by the
	 * caller and exposed again through getRelatorioErro.
	 */
	private transient IRelatorioErro relatorioErro;
	
	private transient Validador<CliCliente> validadorCliente;
	
	private transient Validador<GrupoIpoc> validadorGrupoIpoc;
	
	private transient Validador<IpocGrp> validadorIpocGrp;
	
	private transient Validador<AbstractEvolucaoOperacao<?>> validadorOperacao;
	
	/**
	 * Holds the operation-count rule RegraB14QuantidadeOperacaoPermitida added during remittance
	 * setup.
	 */
	private transient Validador<AqrArquivoRecebido> validadorOperacaoTamanhoArquivo;

	/**
	 * Built by its own call to the same factory method as the field above, and given the B13 and
	 * B15 rules instead of the count rule.
	 */
	private transient Validador<AqrArquivoRecebido> validadorClienteSemOperacao;

	private transient Validador<AbstractAgregado> validadorAgregado;
	
	private transient ValidadorCosif validadorCosif;

	/**
	 * The factory lookup returns null only when dataBase is null; otherwise it returns an instance
	 * or throws.
	 */
	public ValidadorDoc3042(CodigoDataBase dataBase, IRelatorioErro relatorioErro){
		try {
			this.relatorioErro = relatorioErro;
			FabricaValidador3040Interface fab = obtemFabricaValidadorPorDataBase(dataBase);
			if(fab != null){
				LOG.info("Obteve o ValidadorDoc3042 para data Base: " + dataBase.toString());
			}
			validadorCliente = fab.criarValidadorCliente();
			validadorOperacao = fab.criarValidadorEvolucaoOperacao();
			validadorIpocGrp = fab.criarValidadorIpocGrp();
			validadorGrupoIpoc = fab.criarValidadorGrupoIpoc();
			validadorAgregado = fab.criarValidadorAgregado();
			validadorCosif = fab.criarValidadorCosif();
			validadorOperacaoTamanhoArquivo = fab.criarValidadorArquivoRecebido();
			// Two separate factory calls are made so the count rules and the
			// client-without-operation rules are added through different references.
			validadorClienteSemOperacao = fab.criarValidadorArquivoRecebido();
		} catch (InstantiationException e) {
			// Each reflective failure goes to registrarErroInicializacaoValidacao, which always
			// throws, so the constructor never completes normally after one of them.
			registrarErroInicializacaoValidacao(e);
		} catch (ClassNotFoundException e) {
			registrarErroInicializacaoValidacao(e);
		} catch (IllegalAccessException e) {
			registrarErroInicializacaoValidacao(e);
		} catch (FileNotFoundException e) {
			// A missing validation class for the database code is rethrown as ExcecaoInfraScr
			// rather than ExcecaoInicializacaoValidacao.
			LOG.error(e.getMessage());
			throw new ExcecaoInfraScr(e);
		}
	}

	public ValidadorCosif getValidadorCosif() {
		return validadorCosif;
	}

	/**
	 * Clears five of the validator references and then throws ExcecaoInicializacaoValidacao
	 * wrapping the cause, so the caller of the constructor receives the exception and no instance.
	 */
	private void registrarErroInicializacaoValidacao(Exception excecao) {
		LOG.error("Impossï¿½vel inicializar classe de validaï¿½ï¿½o por data base!!!");
		validadorCliente = null;
		validadorIpocGrp = null;
		validadorOperacao = null;
		validadorAgregado = null;
		validadorCosif = null;
		throw new ExcecaoInicializacaoValidacao(excecao);
	}

	public void adicionarRegrasSerializacaoValidacaoRemessa(AqrArquivoRecebido arquivoRecebido, boolean serializar, boolean externo) {
		// RegraA07 is added to the aggregate validator only when the file's database code compares
		// lower than this cutoff.
		if (arquivoRecebido.getCodigoDatabase().compareTo(new CodigoDataBase(202501)) < 0) {
			validadorAgregado.adicionarRegra(new RegraA07(arquivoRecebido));
		}
		// For codes at or after this cutoff, B13 is added, but only for internal files (externo
		// false).
		if (arquivoRecebido.getCodigoDatabase().compareTo(new CodigoDataBase(202401)) >= 0) {
			if (!externo)
				validadorClienteSemOperacao.adicionarRegra(new B13DocumentoPertencenteIfFidc());
		}
		validadorCliente.adicionarRegra(new RegraI03(arquivoRecebido));
		// The externo flag picks the A variants (S79A, I13A, B15) for external files and the B
		// variants (S79B, I13B) otherwise. RegraS87B gets the message matching the chosen variant.
		if (externo) {
			validadorOperacao.adicionarRegra(new RegraS79A(true, arquivoRecebido));
			validadorOperacao.adicionarRegra(new RegraI13A(true));
			validadorIpocGrp.adicionarRegra(new RegraS87B(serializar, arquivoRecebido, Mensagem.REGRA_S79A));
			validadorClienteSemOperacao.adicionarRegra(new RegraB15ClienteSemOperacao(true));
		} else {
			validadorOperacao.adicionarRegra(new RegraS79B(true, arquivoRecebido));
			validadorOperacao.adicionarRegra(new RegraI13B(true));
			validadorIpocGrp.adicionarRegra(new RegraS87B(serializar, arquivoRecebido, Mensagem.REGRA_S79B));
		}
		// RegraS34S36S38 and the operation-count rule are added whatever the flags and the
		// database code are.
		validadorOperacao.adicionarRegra(new RegraS34S36S38(arquivoRecebido));
		validadorOperacaoTamanhoArquivo.adicionarRegra(new RegraB14QuantidadeOperacaoPermitida(true));
	}

	/**
	 * Only RegraI09 is removed from the operation validator, by class.
	 */
	public<T> void removerValidacaoValorMinimoCliente() {
		//Removida para todos os documentos
		removerValidacaoValorMinimoClienteParaTodosDocumentos();
	}
	
	private<T> void removerValidacaoValorMinimoClienteParaTodosDocumentos() {
		validadorOperacao.removerRegra(RegraI09.class);
	}
	
	/**
	 * Removes RegraI09 like the method above, then also removes RegraI12 from the operation
	 * validator and RegraA12 and RegraA13 from the aggregate validator.
	 */
	public<T> void removerValidacaoValorMinimoCliente3041() {
		//Removida para todos os documentos
		removerValidacaoValorMinimoClienteParaTodosDocumentos();
		//Removida apenas para o documento 3041
		validadorOperacao.removerRegra(RegraI12.class);
		validadorAgregado.removerRegra(RegraA12.class);
		validadorAgregado.removerRegra(RegraA13.class);
	}
	
	public void validarCliente(CliCliente cliente){
		if (validadorCliente != null){
			// For an exclusion, the whole rule list is replaced by five fixed rules. Otherwise
			// H01, H03 and H05 are put in front of the current rules; for example, a saved list
			// [I03] runs as [H01, H03, H05, I03] and is then restored to [I03].
			if(cliente.getEvolucaoCliente().getTipoAcao() == TipoAcaoCorrecaoParcial.EXCLUIR){
				// The copy is taken before the swap so the original list can be put back once this
				// client is done.
				List<RegraValidacao<CliCliente>> regrasTmp = new ArrayList<RegraValidacao<CliCliente>>(validadorCliente.getRegras());
				validadorCliente.substituirRegrasCliente(Arrays.asList(new RegraS10Cli(),new RegraS83(true),new RegraH01(),new RegraH03(),new RegraH05()));
				validadorCliente.validar(cliente, relatorioErro);
				// Logging happens while the swapped list is still in place, so the log shows the
				// rules that actually ran for this client.
				validadorCliente.setLogRegrasCli(validadorCliente.getRegras(), relatorioErro);
				validadorCliente.substituirRegrasCliente(regrasTmp);
			}else{
				List<RegraValidacao<CliCliente>> lista = new ArrayList<RegraValidacao<CliCliente>>();
				List<RegraValidacao<CliCliente>> regrasTmp = new ArrayList<RegraValidacao<CliCliente>>(validadorCliente.getRegras());
				lista.addAll(Arrays.asList(new RegraH01(),new RegraH03(),new RegraH05()));
				lista.addAll(regrasTmp);
				validadorCliente.substituirRegrasCliente(lista);
				validadorCliente.validar(cliente, relatorioErro);
				validadorCliente.setLogRegrasCli(validadorCliente.getRegras(), relatorioErro);
				validadorCliente.substituirRegrasCliente(regrasTmp);
			}
		}
	}
	
	/**
	 * Same swap and restore as validarCliente, with fewer rules. An exclusion runs S10Cli, S83 and
	 * H05; any other action only has H05 put in front of the saved rules.
	 */
	public void validarClienteExternamente(CliCliente cliente){
		if (validadorCliente != null){
			List<RegraValidacao<CliCliente>> regrasTmp = new ArrayList<RegraValidacao<CliCliente>>(validadorCliente.getRegras());
			if(cliente.getEvolucaoCliente().getTipoAcao() == TipoAcaoCorrecaoParcial.EXCLUIR){
				validadorCliente.substituirRegrasCliente(Arrays.asList(new RegraS10Cli(),new RegraS83(true),new RegraH05()));
				validadorCliente.validar(cliente, relatorioErro);
				validadorCliente.setLogRegrasCli(validadorCliente.getRegras(), relatorioErro);
				validadorCliente.substituirRegrasCliente(regrasTmp);
			}else{
				List<RegraValidacao<CliCliente>> lista = new ArrayList<RegraValidacao<CliCliente>>();
				lista.addAll(Arrays.asList(new RegraH05()));
				lista.addAll(regrasTmp);
				validadorCliente.substituirRegrasCliente(lista);
				validadorCliente.validar(cliente, relatorioErro);
				validadorCliente.setLogRegrasCli(validadorCliente.getRegras(), relatorioErro);
				validadorCliente.substituirRegrasCliente(regrasTmp);
			}
		}
	}

	public void validarGrupoIpoc(GrupoIpoc grupoIpoc){
		if (validadorGrupoIpoc != null){
			validadorGrupoIpoc.validar(grupoIpoc, relatorioErro);
			validadorGrupoIpoc.setLogRegrasGrupoIpoc(validadorGrupoIpoc.getRegras(), relatorioErro);
		}
	}
	
	public void validarIpocGrp(IpocGrp ipocGrp){
		if (validadorIpocGrp != null){
			validadorIpocGrp.validar(ipocGrp, relatorioErro);
			validadorIpocGrp.setLogRegrasIpocGrp(validadorIpocGrp.getRegras(), relatorioErro);
		}
	}

	/**
	 * A null evolution is skipped entirely. The saved list is copied first because both branches
	 * change the operation validator's rules before validating.
	 */
	public void validarEvolucaoOperacao(AbstractEvolucaoOperacao evolucaoOperacao) {
		if (evolucaoOperacao != null) {
			List<RegraValidacao<AbstractEvolucaoOperacao<?>>> regrasTmp = new ArrayList<RegraValidacao<AbstractEvolucaoOperacao<?>>>(
					validadorOperacao.getRegras());
			if (evolucaoOperacao.getTipoAcao() == TipoAcaoCorrecaoParcial.EXCLUIR) {
				// An exclusion passes seven rules (S81 and six H rules) to
				// substituirRegrasClienteExceto, with RegraI14 as its class argument.
				validadorOperacao.substituirRegrasClienteExceto(
						Arrays.asList(new RegraS81(true), new RegraH02(true),new RegraH04(true),new RegraH06(true),new RegraH07(true),new RegraH08(true),new RegraH09(true)),
						Arrays.asList(RegraI14.class));
				// RegraI13 is taken out after the swap in both branches, so it does not run here.
				// If it was present, it comes back when regrasTmp is restored.
				validadorOperacao.removerRegra(RegraI13.class);
				validadorOperacao.validar(evolucaoOperacao, relatorioErro);
				validadorOperacao.substituirRegrasCliente(regrasTmp);
			}else{
				List<RegraValidacao<AbstractEvolucaoOperacao<?>>> lista = new ArrayList<RegraValidacao<AbstractEvolucaoOperacao<?>>>();
				// H02, H04 and H06 to H09 are put in front; for example, a saved list [S34S36S38]
				// runs as those six rules followed by S34S36S38.
				lista.addAll(Arrays.asList(new RegraH02(true),new RegraH04(true),new RegraH06(true),new RegraH07(true),new RegraH08(true),new RegraH09(true)));
				lista.addAll(regrasTmp);
				validadorOperacao.substituirRegrasCliente(lista);
				validadorOperacao.removerRegra(RegraI13.class);
				validadorOperacao.validar(evolucaoOperacao, relatorioErro);
				validadorOperacao.substituirRegrasCliente(regrasTmp);
			}
		}
	}
	
	/**
	 * The external variant omits H02 and H04 in both branches. For an exclusion it also passes
	 * RegraS79A next to RegraI14 in the class argument.
	 */
	public void validarEvolucaoOperacaoExternamente(AbstractEvolucaoOperacao evolucaoOperacao) {
		if (evolucaoOperacao != null) {
			List<RegraValidacao<AbstractEvolucaoOperacao<?>>> regrasTmp = new ArrayList<RegraValidacao<AbstractEvolucaoOperacao<?>>>(
					validadorOperacao.getRegras());
			if (evolucaoOperacao.getTipoAcao() == TipoAcaoCorrecaoParcial.EXCLUIR) {
				validadorOperacao.substituirRegrasClienteExceto(
						Arrays.asList(new RegraS81(true), new RegraH06(true), new RegraH07(true),new RegraH08(true),new RegraH09(true)),
						Arrays.asList(RegraI14.class,RegraS79A.class));
				validadorOperacao.removerRegra(RegraI13.class);
				validadorOperacao.validar(evolucaoOperacao, relatorioErro);
				validadorOperacao.substituirRegrasCliente(regrasTmp);
			} else {
				List<RegraValidacao<AbstractEvolucaoOperacao<?>>> lista = new ArrayList<RegraValidacao<AbstractEvolucaoOperacao<?>>>();
				lista.addAll(Arrays.asList(new RegraH06(true), new RegraH07(true),new RegraH08(true),new RegraH09(true)));
				lista.addAll(regrasTmp);
				validadorOperacao.substituirRegrasCliente(lista);
				validadorOperacao.removerRegra(RegraI13.class);
				validadorOperacao.validar(evolucaoOperacao, relatorioErro);
				validadorOperacao.substituirRegrasCliente(regrasTmp);
			}
		}
	}

	public void validarAgregado(AbstractAgregado agregado){
		if (validadorAgregado != null){
			validadorAgregado.validar(agregado, relatorioErro);
			validadorAgregado.setLogRegrasAgr(validadorAgregado.getRegras(), relatorioErro);
		}
	}

	/**
	 * Returns an empty list when validadorAgregado is null. Otherwise it wraps the accounts in a
	 * DocumentoCosif and returns the findings list produced by validadorCosif.
	 */
	public List<OcorrenciaIndicio> validarCosif(List<ContaCosif> contas,ConjuntoAgregados3042 agregados){
		List<OcorrenciaIndicio> retorno = new ArrayList<OcorrenciaIndicio>();
		if (validadorAgregado != null){
			
			DocumentoCosif docCosif = new DocumentoCosif(contas);
			retorno = validadorCosif.validar(docCosif, agregados);
			
		}
		return retorno;
	}

	/**
	 * Runs the file-level validator that holds the operation-count rule against the whole received
	 * file.
	 */
	public void validarQuantidadeOperacoesArquivo(AqrArquivoRecebido aqrArquivoRecebido) {
		if (validadorOperacaoTamanhoArquivo != null){
			validadorOperacaoTamanhoArquivo.validar(aqrArquivoRecebido, relatorioErro);
		}
	}

	/**
	 * Records H05 with the client's line number when the client's evolution has no operations,
	 * whether the list is null or empty.
	 */
	public void concluirValidacaoCliente(CliCliente cliente) {
		if(cliente.getEvolucaoCliente().getEvolucaoOperacoes() == null || cliente.getEvolucaoCliente().getEvolucaoOperacoes().size() == 0){
			relatorioErro.registrarErro(Mensagem.REGRA_H05,cliente.getNumeroLinha());
		}
	}

	/**
	 * Unlike the overload above, this one takes no client and closes the parent-level checks kept
	 * by the operation validator.
	 */
	public void concluirValidacaoCliente() {
		if (validadorOperacao != null){
			validadorOperacao.concluirValidacaoPai(relatorioErro);
		}
	}

	public void concluirValidacaoGrupoIpoc() {
		if (validadorGrupoIpoc != null){
			validadorGrupoIpoc.concluirValidacaoPai(relatorioErro);
		}
	}
	
	public void concluirValidacaoIpocGrp() {
		if (validadorIpocGrp != null){
			validadorIpocGrp.concluirValidacaoPai(relatorioErro);
		}
	}

	/**
	 * Runs the file-level count validator again and then logs the aggregate validator's current
	 * rules to the report.
	 */
	public void concluirValidacaoArquivo(AqrArquivoRecebido aqrArquivoRecebido) {
		if (validadorOperacaoTamanhoArquivo != null){
			validadorOperacaoTamanhoArquivo.validar(aqrArquivoRecebido, relatorioErro);
			validadorAgregado.setLogRegrasAgr(validadorAgregado.getRegras(), relatorioErro);
		}
	}

	/**
	 * Runs the client-without-operation rules (B13 and B15, when added) against the received file.
	 */
	public void concluirValidacaoClienteSemOperacao(AqrArquivoRecebido aqrArquivoRecebido) {
		if (validadorClienteSemOperacao != null){
			validadorClienteSemOperacao.validar(aqrArquivoRecebido, relatorioErro);
		}
	}

	/**
	 * Closes the client, operation, IPOC group, IPOC and aggregate validators in that order,
	 * skipping any that is null.
	 */
	public void concluirValidacao(){
		if (validadorCliente != null){
			validadorCliente.concluirValidacao(relatorioErro);
		}
		if (validadorOperacao != null){
			validadorOperacao.concluirValidacao(relatorioErro);
		}
		if (validadorGrupoIpoc != null){
			validadorGrupoIpoc.concluirValidacao(relatorioErro);
		}
		if (validadorIpocGrp != null){
			validadorIpocGrp.concluirValidacao(relatorioErro);
		}
		if (validadorAgregado != null){
			validadorAgregado.concluirValidacao(relatorioErro);
		}
	}

	/**
	 * Records the message without a line number, unlike the H05 record in
	 * concluirValidacaoCliente.
	 */
	public void registrarErro(Mensagem  mensagem) {
		relatorioErro.registrarErro(mensagem);
	}

	public IRelatorioErro getRelatorioErro() {
		return relatorioErro;
	}

	/**
	 * Obtem a fabrica de validadores correspondente a data base informada.
	 * @param dataBase - Database do arquivo
	 * @return instancia de FabricaValidador3040Interface para a data base, ou null se a data base for nula.
	 * @throws ClassNotFoundException - classe de validacao nao carregada
	 * @throws IllegalAccessException - acesso incorreto ao recurso
	 * @throws FileNotFoundException  - nenhuma classe de validacao encontrada para a data base
	 * @throws InstantiationException  - falha ao instanciar a classe de validacao
	 */
	protected final FabricaValidador3040Interface obtemFabricaValidadorPorDataBase(CodigoDataBase dataBase)
			throws ClassNotFoundException, IllegalAccessException, FileNotFoundException, InstantiationException {

		// Stays null when dataBase is null, and the constructor then reads from that null factory.
		FabricaValidador3040Interface objetoRetorno = null;
		if (dataBase != null) {
			@SuppressWarnings("unchecked")
			Class<FabricaValidador3040Interface> classeCarregada =
					(Class<FabricaValidador3040Interface>) new DataBaseUtil()
						.retornaClasseValidacaoPorDataBase(dataBase);
			// A database code with no mapped class is reported as FileNotFoundException, which the
			// constructor turns into ExcecaoInfraScr.
			if(classeCarregada == null){
				throw new FileNotFoundException("Classe de Validaï¿½ï¿½o para Data Base: " + dataBase + " nï¿½o encontrada!!!");
			}
			// Class.newInstance needs an accessible no-argument constructor and reports failures
			// as InstantiationException or IllegalAccessException.
			objetoRetorno = classeCarregada.newInstance();
		}
		return objetoRetorno;
	}

	/**
	 * Unchecked wrapper, so the constructor can fail on reflective errors without declaring
	 * checked exceptions.
	 */
	static class ExcecaoInicializacaoValidacao extends RuntimeException {
		private static final long serialVersionUID = 1L;
		public ExcecaoInicializacaoValidacao(Exception excecao) {
			super(excecao);
		}
	}

}
