/*
 * Accumulates a running BigDecimal total over AgrAgregado records that pass a configurable filter.
 * The filter checks classification, modality and a list of nature/characteristic pairs, and a null
 * criterion leaves that dimension unrestricted. Each somar method adds a different amount per
 * accepted record: the flow total or the chosen due buckets, the constituted provision, the gross
 * book value of records with nothing in buckets 310, 320 and 330, or the buckets minus the
 * provision. Criteria are set through the setters before summing. Both totals carry across calls
 * and are changed only by the somar methods and setCreditoALiberar3040.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.util.UtilNumero;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

public class SomadorAgregado {
    private List<ClassificacaoRisco> classificacoes;
    private List<ModalidadeOperacao> modalidadesIncluidas;
    /**
     * A record passes if any single pair matches both its natures and its characteristics. Null
     * skips this check, while an empty list rejects every record because the loop finds no match
     * and returns false.
     */
    private List<NaturezasCaracteristicas> disjuncaoNaturezasCaracteristicas;
    /**
     * Bucket codes handed to getVencimento; null means the flow's getValorTotal is used instead.
     */
    private List<Integer> vencimentos;
    /**
     * Running total; it stays null after the no-argument constructor until the first sum.
     */
    private BigDecimal valorAgregado;
    
    /**
     * Second total, fed only by somarAgregadoProvisaoConstituida and starting at zero.
     */
    private BigDecimal creditoALiberar3040 = BigDecimal.ZERO;
    
    public SomadorAgregado() {
        super();
    }
    public SomadorAgregado(final BigDecimal valorAgregado) {
        super();
        this.valorAgregado = valorAgregado;
    }
    
    public List<ClassificacaoRisco> getClassificacoes() {
        return classificacoes;
    }
    public void setClassificacoes(final List<ClassificacaoRisco> classificacoes) {
        this.classificacoes = classificacoes;
    }
    public List<ModalidadeOperacao> getModalidadesIncluidas() {
        return modalidadesIncluidas;
    }
    public void setModalidadesIncluidas(final List<ModalidadeOperacao> modalidadesIncluidas) {
        this.modalidadesIncluidas = modalidadesIncluidas;
    }
    public List<NaturezasCaracteristicas> getDisjuncaoNaturezasCaracteristicas() {
        return disjuncaoNaturezasCaracteristicas;
    }
    public void setDisjuncaoNaturezasCaracteristicas(
            final List<NaturezasCaracteristicas> disjuncaoNaturezasCaracteristicas) {
        this.disjuncaoNaturezasCaracteristicas = disjuncaoNaturezasCaracteristicas;
    }
    public List<Integer> getVencimentos() {
        return vencimentos;
    }
    public void setVencimentos(final List<Integer> vencimentos) {
        this.vencimentos = vencimentos;
    }
    public BigDecimal getValorAgregado() {
        return valorAgregado;
    }
    
    /**
     * Adds each listed bucket separately, so a code listed twice counts twice; for example,
     * buckets holding 100 and 50 add 150.
     */
    public void somarAgregado(final AgrAgregado agregado) {
        if (isAgregadoRelevante(agregado)) {
            if (vencimentos == null) {
                this.valorAgregado = UtilNumero.somar(valorAgregado, agregado.getFluxoVencimento().getValorTotal());
            } else {
                for (Integer vencto : vencimentos) {
                    this.valorAgregado = UtilNumero.somar(valorAgregado, agregado.getFluxoVencimento().getVencimento(vencto));
                }
            }
        }
    }

    /**
     * Buckets 60 and 80 always go to creditoALiberar3040 whatever vencimentos holds, while
     * valorAgregado receives only the provision.
     */
    public void somarAgregadoProvisaoConstituida(final AgrAgregado agregado) {
        if (isAgregadoRelevante(agregado)) {
            this.valorAgregado = UtilNumero.somar(valorAgregado, agregado.getProvisaoConstituida());
            
            this.creditoALiberar3040 = UtilNumero.somar(this.creditoALiberar3040, agregado.getFluxoVencimento().getVenc60());
            this.creditoALiberar3040 = UtilNumero.somar(this.creditoALiberar3040, agregado.getFluxoVencimento().getVenc80());
            
        }
    }
    
    public void somarAgregadoValorContabilBruto(final AgrAgregado agregado) {
        
        // The three buckets are read before the filter runs, so getFluxoVencimento is called even
        // for records that are then rejected.
        final BigDecimal vertice310 = agregado.getFluxoVencimento().getVenc310();
        final BigDecimal vertice320 = agregado.getFluxoVencimento().getVenc320();
        final BigDecimal vertice330 = agregado.getFluxoVencimento().getVenc330();
        // compareTo is used rather than equals, so a zero of any scale, such as 0.00, still counts
        // as empty.
        final boolean naoEhPrejuizo = 
            (vertice310 == null || vertice310.compareTo(BigDecimal.ZERO) == 0) &&
            (vertice320 == null || vertice320.compareTo(BigDecimal.ZERO) == 0) &&
            (vertice330 == null || vertice330.compareTo(BigDecimal.ZERO) == 0)
        ;
        
        if (isAgregadoRelevante(agregado) && naoEhPrejuizo) {
            this.valorAgregado = UtilNumero.somar(valorAgregado, agregado.getValorContabilBruto());
        }
    }
    
    /**
     * Adds the flow amount minus the provision, which may be negative and lower the total; buckets
     * of 100 and 50 with a provision of 30 add 120.
     */
    public void somarAgregadoComProvConstRegraMV14B(final AgrAgregado agregado) {

        if (isAgregadoRelevante(agregado)) {
            final BigDecimal valorProvConst = agregado.getProvisaoConstituida();
            
            if (vencimentos == null) {
                // subtract is called directly on BigDecimal, so both the flow total and the
                // provision must be non-null on this path.
                final BigDecimal valorASomar = agregado.getFluxoVencimento().getValorTotal().subtract(valorProvConst);
                this.valorAgregado = UtilNumero.somar(valorAgregado, valorASomar);
            } else {
                
                BigDecimal total = BigDecimal.ZERO;
                for (Integer vencto : vencimentos) {
                     
                  BigDecimal vencimento =
                      agregado.getFluxoVencimento().getVencimento(vencto);
                  // Null buckets are skipped here, unlike in somarAgregado, where each bucket goes
                  // straight to UtilNumero.somar.
                  if (vencimento != null) {
                      total = total.add(vencimento);
                  }
                }  
                
                
                final BigDecimal valorASomar = total.subtract(valorProvConst);
                this.valorAgregado = UtilNumero.somar(valorAgregado, valorASomar);
                
            }
        }
    }

    /**
     * All three checks must pass, and && short-circuits, so later checks are skipped once one
     * fails.
     */
    private boolean isAgregadoRelevante(final AgrAgregado agregado) {
        boolean retorno = true;
        retorno = retorno && isClassificacaoRelevante(agregado);
        retorno = retorno && isModalidadeRelevante(agregado);
        retorno = retorno && isNaturezaCaracteristicaRelevante(agregado);
        return retorno;
    }
    /**
     * The checks are protected, so subclasses can override them to change what counts as relevant.
     */
    protected boolean isNaturezaCaracteristicaRelevante(final AgrAgregado agregado) {
        if (disjuncaoNaturezasCaracteristicas == null) {
            return true;
        }
        
        for (NaturezasCaracteristicas naturezasCaracteristicas : disjuncaoNaturezasCaracteristicas) {
            if (isNaturezaRelevante(naturezasCaracteristicas.getNaturezas(),agregado) 
                    && isCaracteristicaRelevante(naturezasCaracteristicas.getCaracteristicas(),agregado)) {
                return true;
            }
        }
        return false;
    }
    protected boolean isNaturezaRelevante(final Collection<NaturezaOperacao> naturezas, final AgrAgregado agregado) {
        // A null collection accepts every nature without looking at the record.
        return naturezas == null || naturezas.contains(agregado.getNatureza());
    }
    protected boolean isCaracteristicaRelevante(final Collection<CaracteristicaEspecial> caracteristicas, final AgrAgregado agregado) {
        return caracteristicas == null || caracteristicas.contains(agregado.getCaracteristicaEspecial());
    }
    protected boolean isModalidadeRelevante(final AgrAgregado agregado) {
        return modalidadesIncluidas == null || modalidadesIncluidas.contains(agregado.getModalidade());
    }
    protected boolean isClassificacaoRelevante(final AgrAgregado agregado) {
        return classificacoes == null || classificacoes.contains(agregado.getClassificacao());
    }

    public BigDecimal getCreditoALiberar3040() {
        return creditoALiberar3040;
    }
    /**
     * Lets a caller reset or seed the second total between runs.
     */
    public void setCreditoALiberar3040(final BigDecimal creditoALiberar3040) {
        this.creditoALiberar3040 = creditoALiberar3040;
    }

}
