/*
 * Runs an ordered list of validation rules against objects of one type, sending findings to an
 * error report, and can write a per-rule summary log. Callers add, remove or replace rules, call
 * validar for each object, then call concluirValidacaoPai and concluirValidacao so each rule can
 * finish. The log writer and the four report references are static, so every instance shares them.
 * The four rule lists used for log sections belong to each instance, so a section is written only
 * by the instance whose setLogRegras method filled it.
 */
package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.ErvErroValidacao;
import br.gov.eldara.scr2.negocio.enums.CodigoRegra;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Validador<Classe> {

	/**
	 * Rules in insertion order. validar and both conclusion methods walk them in this order.
	 * getRegras hands out this same list, so changes made through it affect this validator.
	 */
	private final transient List<RegraValidacao<Classe>> regras = new ArrayList<RegraValidacao<Classe>>();
   
	
	public static String nomeArquivoLog = null;
	/**
	 * Shared by every validator. While it is null, both conclusion methods skip logging entirely.
	 */
	public static PrintWriter writerLogRegras = null;

	/**
	 * Rule lists registered for log sections through the setLogRegras methods. They take no part
	 * in validar.
	 */
	private final transient List<RegraValidacao<Classe>> regrasAgr = new ArrayList<RegraValidacao<Classe>>();
	private final transient List<RegraValidacao<Classe>> regrasCli = new ArrayList<RegraValidacao<Classe>>();
	private final transient List<RegraValidacao<Classe>> regrasIpocGrp = new ArrayList<RegraValidacao<Classe>>();
	private final transient List<RegraValidacao<Classe>> regrasGrupoIpoc = new ArrayList<RegraValidacao<Classe>>();
	
	
	/**
	 * Each holds the last report passed to the matching setLogRegras method by any instance, and
	 * each call overwrites it.
	 */
	static IRelatorioErro relatorioAgrErro;
	static IRelatorioErro relatorioCliErro;
	static IRelatorioErro relatorioGrupoIpocErro;
	static IRelatorioErro relatorioIpocGrpErro;

    public void validar(final Classe objeto, final IRelatorioErro relatorioErro){

        for (final RegraValidacao<Classe> regra : regras) {
        	regra.validar(objeto, relatorioErro);
        }
    }

    /**
     * Duplicates are not checked, so adding the same rule twice runs it twice.
     */
    public void adicionarRegra(final RegraValidacao<Classe> regraValidacao) {
        regras.add(regraValidacao);
    }

    /**
     * Matches the exact runtime class, so instances of subclasses are kept. Matches are collected
     * first because removing from the list while iterating it would throw
     * ConcurrentModificationException.
     */
    public void removerRegra(final Class<? extends RegraValidacao<Classe>> classeRegraParaRemover){
    	final List<RegraValidacao<Classe>> listaDeRegrasARemover = new ArrayList<RegraValidacao<Classe>>();

    	for (final RegraValidacao<Classe> regra : regras) {
    		if(regra.getClass().equals(classeRegraParaRemover)){
    			listaDeRegrasARemover.add(regra);
    		}
        }
    	regras.removeAll(listaDeRegrasARemover);
    }

    /**
     * Discards every current rule and copies in the given ones, in their order.
     */
    public void substituirRegrasCliente(final List<? extends RegraValidacao<Classe>> listaRegras){
    	regras.clear();
		regras.addAll(listaRegras);
	}
    /**
     * Keeps current rules whose exact class is in listaExcecoes and appends them after the new
     * list. Example: current rules r1 and r2, with r2's class as the exception and new list n1,
     * become n1 then r2. A class listed twice keeps its rule twice.
     */
    public void substituirRegrasClienteExceto(final List<? extends RegraValidacao<Classe>> listaRegras, List<Class<? extends RegraValidacao<AbstractEvolucaoOperacao<?>>>> listaExcecoes){
    	final List<RegraValidacao<Classe>> filter = new ArrayList<RegraValidacao<Classe>>();
    	for (final Class<? extends RegraValidacao<AbstractEvolucaoOperacao<?>>> excecao : listaExcecoes) {
    		for (final RegraValidacao<Classe> regra : regras) {
    			if(regra.getClass() == excecao){
    				filter.add(regra);
    			}
    		}
		}
    	regras.clear();
    	regras.addAll(listaRegras);
    	regras.addAll(filter);
	}

    /**
     * Lets each rule finish its parent-level checks. If the log is open, it then appends sections
     * for client, group and operation rules; gerarLogRegras skips any section whose list is empty.
     * The operations section always uses this instance's own rules and the report passed here.
     */
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro){
    	for (final RegraValidacao<Classe> regra : regras) {
    		regra.concluirValidacaoPai(relatorioErro);
    	}
    	 if (writerLogRegras != null) {
    		 gerarLogRegras("- REGRAS CLIENTES", regrasCli, relatorioCliErro);
    		 gerarLogRegras("- REGRAS GRUPO IPOC", regrasGrupoIpoc, relatorioGrupoIpocErro);
    		 gerarLogRegras("- REGRAS IPOC GRP", regrasIpocGrp, relatorioIpocGrpErro);
    		 gerarLogRegras("- REGRAS OPERACOES", regras, relatorioErro);
         }

    }

    public List<RegraValidacao<Classe>> getRegras(){
    	return regras;
    }

    /**
     * Closes the shared writer only when this instance has aggregate rules registered, so this
     * call must come after all other logging by any validator.
     */
    public void concluirValidacao(final IRelatorioErro relatorioErro){
    	for (final RegraValidacao<Classe> regra : regras) {
    		regra.concluirValidacao(relatorioErro);
    	}
    	 if (writerLogRegras!= null && !regrasAgr.isEmpty()) {
    		 gerarLogRegras("- REGRAS AGREGADAS", regrasAgr, relatorioAgrErro);
    		 writerLogRegras.close();
         }
    }
    
    /**
     * Opens the shared writer on nomeArquivoLog, which must be set first. A missing file is
     * created and written as UTF-8. An existing file is appended to in the platform default
     * charset. Each line is flushed at once (autoflush), since only the validator holding
     * aggregate rules closes the writer. On failure the method only prints a message, and
     * writerLogRegras keeps its previous value.
     */
    public static void getInitLogRegras() {
    	
    	try {

    		// Closing the previous writer first keeps a repeated call from leaving the old file
    		// open.
    		if (writerLogRegras != null) {
    			writerLogRegras.close();
    		}
    		File arquivo = new File(nomeArquivoLog);
    	
    		// Arquivo existente recebe as novas linhas ao final
    		if (!arquivo.exists() || arquivo.isDirectory()) { 
    			writerLogRegras = new PrintWriter(new OutputStreamWriter(new FileOutputStream(arquivo), "UTF-8"), true);
    		}else {
    			writerLogRegras = new PrintWriter (new FileOutputStream(arquivo, true), true);
    		}
		} catch (FileNotFoundException e) {
			System.out.println("logRegras:" + e.getMessage());
		} catch (UnsupportedEncodingException e) {
			System.out.println("logRegras:" + e.getMessage());
		}
    	
    }
    
    @SuppressWarnings("unchecked")
    public void setLogRegrasAgr(final List<RegraValidacao<Classe>> regrasAgregadas, final IRelatorioErro relatorioErro ) {
    	  if (regrasAgr != null) {
        	// Merges without duplicates, using equals through contains, so repeating the call
        	// after each validated object adds nothing once all rules are present.
        	for (final RegraValidacao<Classe> regraAgregada : regrasAgregadas) {
        		if (!regrasAgr.contains(regraAgregada)) {
        			regrasAgr.add(regraAgregada);
        		}
        	}
    	  }
    	  relatorioAgrErro = relatorioErro;
    	
    }
    
    @SuppressWarnings("unchecked")
    public void setLogRegrasCli(final List<RegraValidacao<Classe>> regrasCliente, final IRelatorioErro relatorioErro) {
    	  if (regrasCli != null) {
        	for (final RegraValidacao<Classe> regraCliente :  regrasCliente) {
        		if (!regrasCli.contains(regraCliente)) {
        			regrasCli.add(regraCliente);
        		}
        	}
    	  }
    	  
    	  relatorioCliErro = relatorioErro;
    	
    }
    
    @SuppressWarnings("unchecked")
    public void setLogRegrasGrupoIpoc(final List<RegraValidacao<Classe>> regGrupoIpoc, final IRelatorioErro relatorioErro) {
    	  if (regrasGrupoIpoc != null) {
        	for (final RegraValidacao<Classe> regraGrupoIpoc :  regGrupoIpoc ) {
        		if (!regrasGrupoIpoc.contains(regraGrupoIpoc)) {
        			regrasGrupoIpoc.add(regraGrupoIpoc);
        		}
        	}
    	  }
    	  
    	  relatorioGrupoIpocErro = relatorioErro;
    	
    }
    
    
    @SuppressWarnings("unchecked")
    public void setLogRegrasIpocGrp(final List<RegraValidacao<Classe>> regrasIpocGrp, final IRelatorioErro relatorioErro) {
    	  // The parameter shadows the field here: the null check tests the argument, and
    	  // this.regrasIpocGrp is the field being filled.
    	  if (regrasIpocGrp != null) {
        	for (final RegraValidacao<Classe> regraIpocGrp :  regrasIpocGrp ) {
        		if (!this.regrasIpocGrp.contains(regraIpocGrp)) {
        			this.regrasIpocGrp.add(regraIpocGrp);
        		}
        	}
    	  }
    	  
    	  relatorioIpocGrpErro = relatorioErro;
    	
    }
    
    
    /**
     * Requires writerLogRegras to be open; both conclusion methods check this before calling.
     * Writes the header, then one ERRO line per distinct rule code in the report's errors and one
     * ALERTA line per distinct code in its warnings. Last comes a CERTO line for each listed rule
     * whose code is in neither set.
     */
    public void gerarLogRegras(final String cabecalho, final List<RegraValidacao<Classe>> listaRegras, final IRelatorioErro relatorioErro){
    	
    	if ( !listaRegras.isEmpty() ) {
    		
    		// Two separate sets, so a code with both errors and warnings gets both lines and no
    		// CERTO.
    		final Set<CodigoRegra> codigosErros = new HashSet<CodigoRegra>();
    		final  Set<CodigoRegra> codigosAvisos = new HashSet<CodigoRegra>();
    		
    		writerLogRegras.println(cabecalho);
    		
    		// With a null report no error or warning is known, so every listed rule is written as
    		// CERTO.
    		if (relatorioErro != null) {
    			
				if (	relatorioErro.hasErros()) {
					final List<ErvErroValidacao> errosAgr = relatorioErro.getErros();
					for (final ErvErroValidacao erroAgr : errosAgr) {
						if (!codigosErros.contains(erroAgr.getRegraValidacao())) {

							codigosErros.add(erroAgr.getRegraValidacao());
							    writerLogRegras.println("Regra " + erroAgr.getRegraValidacao() + ", ERRO");
						}
					}
				}

				if (relatorioErro.hasAvisos()) {

					final List<ErvErroValidacao> avisos = relatorioErro.getAvisos();
					for (final ErvErroValidacao aviso : avisos) {
						if (!codigosAvisos.contains(aviso.getRegraValidacao())) {
								codigosAvisos.add(aviso.getRegraValidacao());
								writerLogRegras.println("Regra " + aviso.getRegraValidacao() + ", ALERTA");
						}
					}
				}

			}


			// Regras sem erro nem alerta registrados sao marcadas como corretas
			for (final RegraValidacao<Classe> regra : listaRegras) {

				// The code is the class name with every "Regra" removed: RegraS79 gives S79, which
				// is then looked up in CodigoRegra. A name without "Regra" is used whole.
				final String codigo = regra.getClass().getSimpleName().replace("Regra", "");

				final CodigoRegra codigoRegra = CodigoRegra.getCodigoRegra(codigo);
				if (!codigosErros.contains(codigoRegra) && !codigosAvisos.contains(codigoRegra)) {
					writerLogRegras.println("Regra " + codigo + ", CERTO");
				}
			}
    		
    		
    	}
    	
    	
    	
    }
}
