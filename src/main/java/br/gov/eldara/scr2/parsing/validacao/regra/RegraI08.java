package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractGarantiaCredito;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoGarantia;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.UtilCNPJ;
import br.gov.eldara.scr2.util.UtilCPF;

/**
 * Critica quando CPF (Pessoa Física) e CNPJ (Pessoa Jurídica) não forem 
 * compativeis com os tipos de garantia.
 */
public class RegraI08 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
    
    /**
     * The flag is handed to ControleRegistroAvisoErro, through which every message of this rule is
     * registered.
     */
    public RegraI08(final boolean isRegistrarErro) {
        super(isRegistrarErro);
    }
    
    public void validar(
            final AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
            final IRelatorioErro relatorioErro) {
        
    	if (eopEvolucaoOperacao == null || 
            eopEvolucaoOperacao.getGarantiasCredito() == null) {
    		// Sem garantias não há o que validar
            return;
        }
        
        this.realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
    }

    public void concluirValidacao(final IRelatorioErro relatorioErro) {
        
    }

    /**
     * Realiza a validação de cada garantia de crédito da operação.
     * @param eopEvolucaoOperacao
     * @param relatorioErro
     */
    private void realizaValidacaoRegra(final AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
            final IRelatorioErro relatorioErro) {
        
    	// Each failing guarantee registers its own message, so one operation can produce several.
    	for (AbstractGarantiaCredito gar : eopEvolucaoOperacao.getGarantiasCredito()) {
    		 if (this.realizaValidacaoValoresIncompativeis(gar)) {
                // The message carries the submission, part and line of the operation, but not the
                // contract code.
                super.registrarMensagemRelatorioErro(
                        relatorioErro, 
                        Mensagem.REGRA_I08, 
                        eopEvolucaoOperacao.getNumeroRemessa(),
                        eopEvolucaoOperacao.getNumeroParteRemessa(),
                        eopEvolucaoOperacao.getNumeroLinha());
            }	
		}
    }
    
    /**
     * Realiza a validação do cpf/cnpj conforme o seu tipo de garantia
     * 
     * @param garantiaCredito
     * @return Verdadeiro, caso a garantia seja de cpf e o código de identificação não seja um cpf válido ou
     * 			caso a garantia seja de cnpj e o código de identificação não seja um cnpj válido. <br />
     * 			Falso em qualquer outra situação.
     */
    private boolean realizaValidacaoValoresIncompativeis(final AbstractGarantiaCredito garantiaCredito) {
    	
    	// Only GARANTIA_0901 (checked as CPF) and GARANTIA_0902 (checked as CNPJ) can fail. Every
    	// other type returns false.
    	if(TipoGarantia.GARANTIA_0901.equals(garantiaCredito.getTipoGarantia())) {
    		  // Whether the identifier is a valid CPF is decided by UtilCPF, and likewise for CNPJ
    		  // by UtilCNPJ below.
    		  if (new UtilCPF().isVerificarCPF(garantiaCredito.getCodigoIdentificacao()) == false) {
    	            return true;
    	        }
    	}else if(TipoGarantia.GARANTIA_0902.equals(garantiaCredito.getTipoGarantia())) {
    		 if (new UtilCNPJ().isVerificarCNPJ(garantiaCredito.getCodigoIdentificacao()) == false) { 
    	            return true;
    	     }
    	}
       
        return false;
    }

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
	}
}
