package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Implementação da regra <b>Regra F03</b>. </br></br>
 * Descrição: O Código do Contrato, quando informado, não pode estar em branco.
 */
public class RegraF03 implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
        
        // A null code means the field was not informed, so the rule does not apply. Only a code
        // that is present but blank fails.
        if (eopEvolucaoOperacao == null || eopEvolucaoOperacao.getCodigoContrato() == null) {
            // A regra não se aplica!
            return;
        }

        realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
    }

    private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
        // trim() strips leading and trailing characters up to U+0020. "   " becomes empty and is
        // reported, but the value is not checked for being numeric or for its length.
        String codigoContratoTrim = eopEvolucaoOperacao.getCodigoContrato().trim();
        
        // The empty string "" also fails here, not just whitespace.
        if(codigoContratoTrim.length() == 0) {
            relatorioErro.registrarErro(Mensagem.REGRA_F03,
                    eopEvolucaoOperacao.getNumeroRemessa(), eopEvolucaoOperacao.getNumeroParteRemessa(),
                    eopEvolucaoOperacao.getNumeroLinha());
        }
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Nessa ocasião não é feita qualquer validação.
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // Nessa ocasião não é feita qualquer validação.
    }
}
