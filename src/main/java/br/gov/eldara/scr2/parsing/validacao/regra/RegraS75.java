/*
 * Flags an operation whose additional-information entries contain a repeat, reporting REGRA_S75
 * with the operation's remittance, part and line. validar walks the entries in order and compares
 * each one against those already accepted, using isDuplicado. isDuplicado in turn needs seven
 * per-field equality checks to agree. The list of accepted entries is local to each call, so
 * nothing carries over between operations.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Validar duplicacao das Informacoes adicionais inseridas no Operacao
 * <ul>
 * <li>Consultar Elemento 'InfA' (Informação adicional);</li>
 * <li>INF-CD-IDENT no Elemeno InfA já preenchido.</li>
 * </ul>
 */
public class RegraS75 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    private AbstractEvolucaoCliente referenciaPai;
    
    public RegraS75(boolean registraErro) {
        super(registraErro);
    }

    /**
     * Quadratic scan: each entry is compared with every earlier distinct one. With entries A, B,
     * A, the first A is stored, B differs from A and is stored, and the second A matches the
     * stored A, so the message is recorded.
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> operacao, IRelatorioErro relatorioErro) {
        
        List<AbstractInformacaoAdicional<?>> informacoes = new ArrayList<AbstractInformacaoAdicional<?>>();

        for (AbstractInformacaoAdicional<?> inf : operacao.getInformacoesAdicionais()) {
        	
        	// The first entry has nothing to compare against, so it is stored without calling
        	// isDuplicado.
        	if(informacoes.size() == 0) {
        		informacoes.add(inf);
        		continue;
        	}
        	
        	boolean InfoDuplicada = false;
        	for (AbstractInformacaoAdicional<?> iten : informacoes) {
        		if (isDuplicado(inf, iten)) {
        			InfoDuplicada = true;
        			
        	        break;
        		}
			}
        	
        	// The break below stops the scan at the first repeat, so an operation produces at most
        	// one REGRA_S75 message however many duplicates it holds.
        	if (InfoDuplicada) {
        		registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S75, operacao.getNumeroRemessa(),
        				operacao.getNumeroParteRemessa(), operacao.getNumeroLinha());
        		
        		break;
        	}
        	
        	// Only entries that matched nothing are stored, so the list never holds two equal
        	// entries.
        	informacoes.add(inf);
        	
        }
        
    }
    
    /**
     * Two entries count as duplicates only when every compared field matches; the && chain stops
     * at the first field that differs.
     */
    private boolean isDuplicado(AbstractInformacaoAdicional<?> inf, AbstractInformacaoAdicional<?> iten) {

    	boolean result = false;
    	
    	if (validarDri(inf, iten)
        		&& validarInfCd(inf, iten)
        		&& validarInfCdIdent(inf, iten)
        		&& validarInfCdTp(inf, iten)
        		&& validarInfPc(inf, iten) 
        		&& validarInfQtReg(inf, iten)
        		&& validarIInfVl(inf, iten)) {
        	
        	result = true;
        }
    	
    	return result;
    }
    
    private boolean validarIInfVl(AbstractInformacaoAdicional<?> inf, AbstractInformacaoAdicional<?> iten) {
    	
    	boolean result = false;
    	
    	// Null-aware equality: two nulls match, but null against a value does not. The same
    	// pattern is repeated in each of the field checks below.
    	if ((inf.getInfVl() != null && inf.getInfVl().equals(iten.getInfVl())) || (inf.getInfVl() == null && iten.getInfVl() == null))
    		result = true;
    		    	
    	return result;
    }
    
    private boolean validarInfQtReg(AbstractInformacaoAdicional<?> inf, AbstractInformacaoAdicional<?> iten) {
    	
    	boolean result = false;
    	
    	if ((inf.getInfQtReg() != null && inf.getInfQtReg().equals(iten.getInfQtReg())) || (inf.getInfQtReg() == null && iten.getInfQtReg() == null))
    		result = true;
    		    	
    	return result;
    }
    
    private boolean validarInfPc(AbstractInformacaoAdicional<?> inf, AbstractInformacaoAdicional<?> iten) {
    	
    	boolean result = false;
    	
    	if ((inf.getInfPc() != null && inf.getInfPc().equals(iten.getInfPc())) || (inf.getInfPc() == null && iten.getInfPc() == null))
    		result = true;
    		    	
    	return result;
    }
    
    private boolean validarInfCdTp(AbstractInformacaoAdicional<?> inf, AbstractInformacaoAdicional<?> iten) {
    	
    	boolean result = false;
    	
    	// Unlike the other field checks, this one also tests the entries themselves for null and
    	// treats a null entry as not matching.
    	if ( 
    			inf != null && iten != null && 
    			((inf.getInfCdTp() != null  
    			  && inf.getInfCdTp().equals(iten.getInfCdTp())) || (inf.getInfCdTp() == null && iten.getInfCdTp() == null))) {
    		
    		result = true;
    	}
    		    	
    	return result;
    }
    
    private boolean validarInfCdIdent(AbstractInformacaoAdicional<?> inf, AbstractInformacaoAdicional<?> iten) {

    	boolean result = false;
    	
    	if ((inf.getInfCdIdent() != null && inf.getInfCdIdent().equals(iten.getInfCdIdent())) 
    			|| (inf.getInfCdIdent() == null && iten.getInfCdIdent() == null))
    		result = true;
    	
    	
    	return result;
    }
    
    private boolean validarInfCd(AbstractInformacaoAdicional<?> inf, AbstractInformacaoAdicional<?> iten) {

    	boolean result = false;
    	
    	if ((inf.getInfCd() != null && inf.getInfCd().equals(iten.getInfCd()))
    			|| (inf.getInfCd() == null && iten.getInfCd() == null))
    		result = true;
    	
    	
    	return result;
    }
    
    private boolean validarDri(AbstractInformacaoAdicional<?> inf, AbstractInformacaoAdicional<?> iten) {

    	boolean result = false;
    	
    	if ((inf.getDreId() != null && inf.getDreId().equals(iten.getDreId()))
    			|| (inf.getDreId() == null && iten.getDreId() == null))
    		result = true;
    	
    	
    	return result;
    }
    
    /**
     * Empty because every report is made inside validar and no cross-operation state needs
     * finishing.
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }
    
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

}
