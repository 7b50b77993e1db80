package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractGarantiaCredito;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.HashSet;
import java.util.List;

/**
 * Validação para as operações, verifica se não há duplicidade quanto à 
 * identificação das garantias fidejussórias que podem acompanhá-la.
 */
public class RegraI06 implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
    
    public RegraI06() {
        super();
    }
    
    @Override
    public void validar(
            final AbstractEvolucaoOperacao<?> evolucaoOperacao,
            final IRelatorioErro relatorioErro) {
        
        // A null operation or a null guarantee list is skipped without a message, so no duplicate
        // can be reported for it.
        if (evolucaoOperacao == null ||
            evolucaoOperacao.getGarantiasCredito() == null) {
            return;
        }
        
        // One message per operation, however many codes are repeated.
        if (this.haDuplicidadeGarantiasFidejussorias(evolucaoOperacao)) {
            relatorioErro.registrarErro(
                    Mensagem.REGRA_I06,
                    evolucaoOperacao.getCodigoContrato(),
                    evolucaoOperacao.getNumeroRemessa(),
                    evolucaoOperacao.getNumeroParteRemessa(),
                    evolucaoOperacao.getNumeroLinha());
        }
    }
    
    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
    }

    /**
     * Verifica se há alguma duplicidade para as garantias fidejussórias
     * da operação.
     * 
     * @param evolucaoOperacao operação cujas garantias serão analisadas
     * @return true caso exista uma duplicidade no código de identificação da
     * garantia fidejussória; false, caso contrário
     */
    private boolean haDuplicidadeGarantiasFidejussorias(
            final AbstractEvolucaoOperacao<?> evolucaoOperacao) {
        
        // An empty list yields false. Each entry must be non-null.
        final List<? extends AbstractGarantiaCredito> garantias =
            evolucaoOperacao.getGarantiasCredito();
        final HashSet<String> identificadoresGarantias =
            new HashSet<>();
        
        for (final AbstractGarantiaCredito garGarantiaCredito : garantias) {
            
            // Only fidejussory guarantees take part. A code shared with a non-fidejussory
            // guarantee is not a duplicate.
            if (garGarantiaCredito.isGarantiaFidejussoria()) {
                
                // Set.add returns false when the code is already present, so the first repeat ends
                // the scan. HashSet accepts null, so two fidejussory guarantees without a code
                // also count as a duplicate.
                final boolean haDuplicidade = 
                    identificadoresGarantias.add(
                            garGarantiaCredito.getCodigoIdentificacao()) ==
                        false;
                if (haDuplicidade) {
                    return true;
                }
                
            }
            
        }
        
        return false;
    }
    
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

}
