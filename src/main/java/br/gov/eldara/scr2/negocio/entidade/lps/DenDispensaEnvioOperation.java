/*
 * Persists a financial institution's dispensation periods and keeps document history in step with
 * them. Insert and update stamp the user and time, then check the following: the start is not
 * after the end, the institution is set, the period does not overlap the institution's other
 * periods, and no data base in range has a document in a state other than ESPERADO. After saving,
 * each data base from the start to the earlier of the current data base and the end is passed to
 * the mediator. Updates also compare the new and old effective ends. validateUpdate must run
 * before executeUpdate because it captures dispensaAntiga.
 */
package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.core.Operation;
import br.gov.eldara.lps.core.OperationType;
import br.gov.eldara.lps.persistence.LPSDAO;
import br.gov.eldara.scr2.negocio.dao.DreDocResultanteDAO;
import br.gov.eldara.scr2.negocio.entidade.DenDispensaEnvio;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.enums.EstadoDRE;
import br.gov.eldara.scr2.negocio.mediator.HistoricoProcessamentoMediator;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.seguranca.Usuario;
import br.gov.eldara.scr2.util.ContextoUtil;
import br.gov.eldara.scr2.util.DateUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

import org.apache.commons.beanutils.BeanUtils;
import org.springframework.util.Assert;

public class DenDispensaEnvioOperation extends Operation<DenDispensaEnvio>{
	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so these are not serialized. They are looked up again lazily through their
	 * getters, which is why code should reach them only through those getters.
	 */
	private transient HistoricoProcessamentoMediator historicoProcessamentoMediator;
	private transient DreDocResultanteDAO documentoResultanteDAO;

	/**
	 * Copy of the stored period, taken in validateUpdate and read by atualizarHistoricoUpdate. It
	 * stays null until validateUpdate runs.
	 */
	private DenDispensaEnvio dispensaAntiga;

	public DenDispensaEnvioOperation(Object entity, OperationType type,
			Operation<?> parent, String parentProperty) {
		super(entity, type, parent, parentProperty);
	}

	public DenDispensaEnvioOperation(Object entity, OperationType type) {
		super(entity, type);
	}
	/**
	 * Resolves the mediator from the application context on first use, and again after
	 * deserialization.
	 */
	public HistoricoProcessamentoMediator getHistoricoProcessamentoMediator() {
		if (historicoProcessamentoMediator == null) {
			historicoProcessamentoMediator = ContextoUtil.getBean(HistoricoProcessamentoMediator.class);
		}
		return historicoProcessamentoMediator;
	}

	/**
	 * Obtem o DAO do contexto se nao foi definido previamente.
	 * @return DreDocResultanteDAO
	 */
	public DreDocResultanteDAO getDocumentoResultanteDAO() {
		if (documentoResultanteDAO == null) {
			documentoResultanteDAO = ContextoUtil.getBean(DreDocResultanteDAO.class);
		}
		return documentoResultanteDAO;
	}
	
	/**
	 * Lets a caller supply the DAO, which skips the context lookup in getDocumentoResultanteDAO.
	 */
	public void setDocumentoResultanteDAO(DreDocResultanteDAO documentoResultanteDAO) {
		this.documentoResultanteDAO = documentoResultanteDAO;
	}
	
	
	/**
	 * Runs before the superclass persists, so the saved row carries the current user's login and
	 * timestamp.
	 */
	private void preencherAtualizacao(DenDispensaEnvio dispensa) {
		dispensa.setUsuario(Usuario.get().getLogin());
		dispensa.setAtualizacao(new Date());
	}
	
	@Override
	protected void executeInsert() {
		DenDispensaEnvio dispensa = getEntity();
		preencherAtualizacao(dispensa);
		super.executeInsert();
		atualizarHistorico(dispensa);
	}
	
	@Override
	protected void executeUpdate() {
		DenDispensaEnvio dispensa = getEntity();
		preencherAtualizacao(dispensa);
		super.executeUpdate();
		atualizarHistoricoUpdate(dispensa);
	}

	@Override
	protected void executeDelete() {
		// History is updated after the delete, using the start and end still held by the entity.
		super.executeDelete();
		atualizarHistorico(getEntity());
	}
	
	/**
	 * Checks the basic fields first. The overlap and document checks run only when no error has
	 * been raised yet, because they dereference the institution and assume a start no later than
	 * the end.
	 */
	protected void validateInsert() {
		DenDispensaEnvio dispensa = getEntity();
		if (isInicioPosteriorFim(dispensa.getInicio(), dispensa.getFim())) {
			error("O campo \"Início\" não pode ser posterior ao campo \"Fim\".");
		}
		if (dispensa.getInstituicaoFinanceira() == null) {
			error("O campo \"Instituição Financeira\" deve ser preenchido corretamente.");
		}
		
		if (this.getErrorList().isEmpty()){
			validaSobreposicao(dispensa);
			validaEstadosDocumentos(dispensa);
		} 
	}
	
	protected void validaEstadosDocumentos(DenDispensaEnvio dispensa) {
		CodigoDataBase atual = new CodigoDataBase();
		// Walks from the start through the earlier of the current data base and the end,
		// inclusive. It passes no state filter and adds one error for each data base whose
		// document exists and is not ESPERADO.
		for (CodigoDataBase dataBase = dispensa.getInicio(); dataBase.getCodigo() <= menor(atual, dispensa.getFim()); dataBase = dataBase.getDataBasePosterior()) {
			DreDocResultante documentoResultante = getDocumentoResultanteDAO().consultarDocumento(dispensa.getInstituicaoFinanceira(), dataBase, null);
			if (documentoResultante != null && EstadoDRE.ESPERADO != documentoResultante.getDreCdSta()) {
				error(String.format("Data base %s com documento em processamento ou já processado.", DateUtil.formatarDataBase(dataBase.getCodigo())));				
			}
		}
	}
	
	/**
	 * Returns the current code for an open-ended period, otherwise the smaller of the two codes.
	 * Spring's Assert.notNull throws IllegalArgumentException if atual is null.
	 */
	private Integer menor(CodigoDataBase atual, CodigoDataBase fimDataBase) {
		Assert.notNull(atual);
		if (fimDataBase == null) {
			return atual.getCodigo();
		}
		return Math.min(atual.getCodigo(), fimDataBase.getCodigo());
	}
	
	/**
	 * Gives the effective end of a period, where an open end (null) counts as the current data
	 * base.
	 */
	private CodigoDataBase validaDataFim(CodigoDataBase atual, CodigoDataBase fimDataBase) {
		if (fimDataBase == null) {
			return atual;
		} else {		
			return fimDataBase;
		}
	}

	private void validaSobreposicao(DenDispensaEnvio dispensa) {
		// Reloads the institution by primary key and stops with an error if it is not found,
		// because its stored periods are needed below.
		IfnInstFinanc ifn = (IfnInstFinanc) LPSDAO.get().get(IfnInstFinanc.class, dispensa.getInstituicaoFinanceira().getPk());
		if (ifn == null) {
			error("A instituição financeira não está cadastrada.");
			return;
		}
		
		// Compares against every stored period of the institution and stops at the first overlap,
		// so at most one overlap error is added.
		for (Iterator<DenDispensaEnvio> dispIterator = ifn.getDispensasEnvio().iterator(); dispIterator.hasNext(); ) {
			DenDispensaEnvio disp = dispIterator.next();
			// Skips the stored copy of the period being edited, so an update is not flagged as
			// overlapping itself.
			if (novaOuDiferente(dispensa, disp)) {
				if (temSobreposicao(dispensa.getInicio(), dispensa.getFim(), disp)) {
					error("O novo período de dispensa não pode ter sobreposição com os períodos previamente cadastrados.");
					break;
				}
			}
		}
	}
	
	/**
	 * Reads the stored version through the mediator and keeps a BeanUtils.cloneBean copy, so later
	 * changes to the entity do not affect the comparison of old and new ends.
	 */
	protected void validateUpdate() {
		DenDispensaEnvio dispensaAntigaAux = getHistoricoProcessamentoMediator().consultarDispensa(getEntity());
		try {
			// Any reflection failure here is only printed, leaving dispensaAntiga as it was.
			dispensaAntiga = (DenDispensaEnvio) BeanUtils.cloneBean(dispensaAntigaAux);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		// After capturing the old state, updates go through the same checks as inserts.
		validateInsert();
	}
	
	/**
	 * Treats both periods as closed intervals in which a null end is unbounded. They overlap when
	 * each starts no later than the other ends, so periods that share a single boundary data base
	 * also overlap.
	 */
	protected boolean temSobreposicao(CodigoDataBase inicioPadronizado,
			CodigoDataBase fimPadronizado, DenDispensaEnvio disp) {
		return (fimPadronizado == null || fimPadronizado
				.getCodigo() >= disp.getInicio().getCodigo())
				&& (disp.getFim() == null || disp.getFim().getCodigo() >= inicioPadronizado.getCodigo());
	}
	
	/**
	 * For each data base from the start through the earlier of the current data base and the end,
	 * asks only for an ESPERADO document. Each match is handed to documentoEsperadoOuDispensado.
	 */
	protected void atualizarHistorico(DenDispensaEnvio dispensa) {
		CodigoDataBase atual = new CodigoDataBase();
		for (CodigoDataBase dataBase = dispensa.getInicio(); dataBase.getCodigo() <= menor(atual, dispensa.getFim()); dataBase = dataBase.getDataBasePosterior()) {
			DreDocResultante documentoResultante = getDocumentoResultanteDAO().consultarDocumento(dispensa.getInstituicaoFinanceira(), dataBase, Arrays.asList(EstadoDRE.ESPERADO));
			if (documentoResultante != null) {
				getHistoricoProcessamentoMediator().documentoEsperadoOuDispensado(documentoResultante);				
			}
		}
	}	
	
	/**
	 * Repeats the same pass over the new range, then adjusts the data bases between the old and
	 * new effective ends.
	 */
	protected void atualizarHistoricoUpdate(DenDispensaEnvio dispensa) {
		CodigoDataBase atual = new CodigoDataBase();
		for (CodigoDataBase dataBase = dispensa.getInicio(); dataBase.getCodigo() <= menor(atual, dispensa.getFim()); dataBase = dataBase.getDataBasePosterior()) {
			DreDocResultante documentoResultante = getDocumentoResultanteDAO().consultarDocumento(dispensa.getInstituicaoFinanceira(), dataBase, Arrays.asList(EstadoDRE.ESPERADO));
			if (documentoResultante != null) {
				getHistoricoProcessamentoMediator().documentoEsperadoOuDispensado(documentoResultante);				
			}
		} 
		// A later new end leads to registering dispensed documents, and an earlier one to
		// registering expected documents. Equal effective ends, including two open ends, need no
		// further step.
		if (validaDataFim(atual, dispensa.getFim()).getCodigo().compareTo(validaDataFim(atual, dispensaAntiga.getFim()).getCodigo()) > 0 ) {
			trataDataFimNovaMaiorQueAtual(atual, dispensa);									
		} else if (validaDataFim(atual, dispensa.getFim()).getCodigo().compareTo(validaDataFim(atual, dispensaAntiga.getFim()).getCodigo())  < 0  ){			
			trataDataFimNovaMenorQueAtual(atual, dispensa);			
		}	
	}

	/**
	 * Walks backward from the new effective end and stops before the smaller of the old and new
	 * effective ends, marking ESPERADO documents as dispensed. Example: with the old end open and
	 * the new end two data bases past the current one, it visits those two and stops at the
	 * current one.
	 */
	protected void trataDataFimNovaMaiorQueAtual(CodigoDataBase atual, DenDispensaEnvio dispensa) {
		for (CodigoDataBase dataBase = validaDataFim(atual, dispensa.getFim()); dataBase.getCodigo() > menor(validaDataFim(atual, dispensaAntiga.getFim()), validaDataFim(atual, dispensa.getFim())); dataBase = dataBase.getDataBaseAnterior()) {		
			DreDocResultante documentoResultante = getDocumentoResultanteDAO().consultarDocumento(dispensa.getInstituicaoFinanceira(), dataBase, Arrays.asList(EstadoDRE.ESPERADO));
			if (documentoResultante != null) {
				getHistoricoProcessamentoMediator().registrarDocumentoDispensado(documentoResultante);
			}
		}
	}

	/**
	 * Walks backward from the old effective end and stops before the smaller of the current data
	 * base and the new end, registering ESPERADO documents as expected again. Example: an end
	 * moved back two data bases, both before the current one, visits the old end and the one
	 * before it.
	 */
	protected void trataDataFimNovaMenorQueAtual(CodigoDataBase atual, DenDispensaEnvio dispensa) {
		for (CodigoDataBase dataBase = validaDataFim(atual, dispensaAntiga.getFim()); dataBase.getCodigo() > menor(atual, dispensa.getFim()); dataBase = dataBase.getDataBaseAnterior()) { 
			DreDocResultante documentoResultante = getDocumentoResultanteDAO().consultarDocumento(dispensa.getInstituicaoFinanceira(), dataBase, Arrays.asList(EstadoDRE.ESPERADO));
			if (documentoResultante != null) {
				getHistoricoProcessamentoMediator().registrarDocumentoEsperado(documentoResultante);				
			}		
		}
	}	
	
	/**
	 * True for an unsaved period (null key) or for a stored period with a different key.
	 */
	protected boolean novaOuDiferente(DenDispensaEnvio dispensaNovaAlterada,
			DenDispensaEnvio disp) {
		return dispensaNovaAlterada.getPk() == null || !dispensaNovaAlterada.getPk().equals(disp.getPk());
	}

	/**
	 * An open end never fails, and an equal start and end is allowed, which makes a single data
	 * base a valid period.
	 */
	protected boolean isInicioPosteriorFim(CodigoDataBase inicioPadronizado,
			CodigoDataBase fimPadronizado) {
		return fimPadronizado != null
				&& inicioPadronizado.getCodigo() > fimPadronizado.getCodigo();
	}
}
