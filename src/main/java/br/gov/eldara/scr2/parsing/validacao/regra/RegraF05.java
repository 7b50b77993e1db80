/*
 * Checks the Ref. Bacen field in the SICOR information of a record, for either the
 * EopEvolucaoOperacao or the CopCorrecaoOperacao subtype. valida returns false only when the
 * contract date is after 31/12/2012, the modality code starts with "08", and the trimmed Ref.
 * Bacen is not an 11-digit number whose first four digits form a year from 2013 to the current
 * year. validar then reports REGRA_F05 through the superclass. The two branches apply the same
 * check to their own SICOR holder types. Records of any other kind, or with no SICOR information,
 * pass.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.CopSicInformacaoSicor;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.SicInformacaoSicor;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Date;

import org.joda.time.LocalDate;

/**
 * Implementação da regra <b>Regra F05</b>. </br></br>
 * <i>Descrição</i>: Regra para validar a informação do campo Ref. Bacen<br/>
 * Para operações de modalidade 08XX contratadas a partir de janeiro de 2013, o Ref. Bacen deve
 * possuir 11 dígitos numéricos, iniciando por um ano entre 2013 e o ano atual.
 * 
 */
public class RegraF05 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Default Constructor.
     * @param registraErro A controlar o flag AVISO
     */
    public RegraF05(boolean registraErro) {
        super(registraErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
    	
    	if (!valida(eop)) {
    		super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_F05, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
    	}        
    }
    
    private boolean valida(AbstractEvolucaoOperacao<?> eop) {
    	
        if (eop instanceof EopEvolucaoOperacao) {
            SicInformacaoSicor sicor = ((EopEvolucaoOperacao) eop).getInformacaoSicor();
            if (sicor != null) {
                
                // Trimming makes a padded value count by its content, so " 20131234567 " passes.
                String refBacen = sicor.getRefBacen() != null ? sicor.getRefBacen().trim() : sicor.getRefBacen();

                
                // The contract date must be non-null here; otherwise toDate throws a
                // NullPointerException.
                Date dtContratacao = eop.getDataContratacao().toDate();
                // Both dates are at midnight, so 01/01/2013 counts as after 31/12/2012, and
                // 31/12/2012 itself does not.
                final boolean ehApartir01012013 = dtContratacao.after(new LocalDate(2012,12,31).toDate());
                
                final boolean num = isInteger(refBacen);
                
                final boolean ehModalidade08XX = eop.getModalidade() != null ? ehModalidade08xx(eop.getModalidade().getCodigo()) : false;
                
                if (ehApartir01012013 && ehModalidade08XX) {
                    // The length check comes first, so the four-character substring taken later
                    // cannot fail. For example, "20131234567" is valid, "2013123" fails on length,
                    // and "-2013123456" has 11 characters but its year "-201" fails the range
                    // check.
                    return (refBacen != null && refBacen.length() == 11 && num && estaEntre2013eAnoAtual(refBacen));
                }
            }
        } else if (eop instanceof CopCorrecaoOperacao) {
            CopSicInformacaoSicor copSic = ((CopCorrecaoOperacao) eop).getInformacaoSicor();
            if (copSic != null) {
                
                String refBacen = copSic.getRefBacen() != null ? copSic.getRefBacen().trim() : copSic.getRefBacen();
                
                Date dtContratacao = eop.getDataContratacao().toDate();
                final boolean ehApartir01012013 = dtContratacao.after(new LocalDate(2012,12,31).toDate());
                
                final boolean num = isInteger(refBacen);
                
                final boolean ehModalidade08XX = eop.getModalidade() != null ? ehModalidade08xx(eop.getModalidade().getCodigo()) : false;
                
                if (ehApartir01012013 && ehModalidade08XX) {
                    return (refBacen != null && refBacen.length() == 11 && num && estaEntre2013eAnoAtual(refBacen));
                }
            }
        }
        
        // Records outside the rule's scope are treated as valid.
        return true;
    }
    
    private boolean estaEntre2013eAnoAtual(String cod) {
        
        String subCod = cod.substring(0, 4);
        
        Integer ano = parseInt(subCod);
        
        // The upper bound comes from the system clock, so a ref starting with next year's year
        // fails until that year begins.
        return ano != null && ano >= 2013 && ano <= new LocalDate().getYear();        
    }

	private boolean ehModalidade08xx(String modalidade) {
		// A null modality code means the record is not an 08XX modality.
		return modalidade != null && modalidade.startsWith("08");
	}
        
    private boolean isInteger(String arg) {
        if (arg == null) {
            return false;
        }
        // The pattern accepts an optional minus sign followed by one or more digits, so an empty
        // string is false.
        return arg.matches("-?\\d+");
    }
    
    private Integer parseInt(String arg) {
        Integer num = null;
        try {
            // Any text that is not a number, including null, raises NumberFormatException and
            // gives null.
            num = Integer.parseInt(arg);
        } catch (NumberFormatException e) {/* nenhum tratamento */}
        return num;
    }

    /**
     * Nothing is checked when validation ends.
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Nessa ocasião não é feita qualquer validação.
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // Nessa ocasião não é feita qualquer validação.
    }
}
