/*
 * Applies only to operations of modality 0404 or 0207. Such an operation must carry at least one
 * additional-information entry of type 0201. A missing or empty list and a list without 0201 both
 * report the same error, with the contract code and the remittance, part and line numbers.
 * Operations of other modalities are skipped entirely, and the parent and final hooks do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Implementa a regra S02, para as modalidades 04.04 e 02.07. Nessas operacoes deve existir pelo menos uma
 * informacao adicional 0201. No caso de modalidade 0404 ou 0207, e nao houver informacao adicional,
 * deve ser apresentada mensagem de erro.
 *
 */
public class RegraS02 implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    @Override
    public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {

        if (evolucaoOperacao == null) {
            return;
        }

        // Both modality checks must fail for the operation to be ignored; a null modality equals
        // neither constant, so that operation is skipped too.
        if (!ModalidadeOperacao.MODALIDADE_0404.equals(evolucaoOperacao.getModalidade()) 
                && !ModalidadeOperacao.MODALIDADE_0207.equals(evolucaoOperacao.getModalidade())) {
            return;
        }

        realizaValidacaoRegra(evolucaoOperacao, relatorioErro);
    }

    private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao,
                                       IRelatorioErro relatorioErro) {

        // A null list and an empty list are treated alike and fall through to the error in the
        // else branch.
        if (eopEvolucaoOperacao.getInformacoesAdicionais() != null 
                && !eopEvolucaoOperacao.getInformacoesAdicionais().isEmpty()) {
            boolean temPeloMenosUmaInfoAdicional0201 = false;
            for (AbstractInformacaoAdicional inf : eopEvolucaoOperacao.getInformacoesAdicionais()) {
                // Example: an operation with entries of types 0101 and 0201 passes once the second
                // entry is found, and the loop stops there. An operation whose entries all have
                // other types reaches the error below.
                if (TipoInformacaoAdicional.INF_ADICIONAL_0201.equals(inf.getInfCdTp())) {
                    temPeloMenosUmaInfoAdicional0201 = true;
                    break;
                }
            }
            if (!temPeloMenosUmaInfoAdicional0201) {
                relatorioErro.registrarErro(Mensagem.REGRA_S02, 
                        eopEvolucaoOperacao.getCodigoContrato(),
                        eopEvolucaoOperacao.getNumeroRemessa(),
                        eopEvolucaoOperacao.getNumeroParteRemessa(),
                        eopEvolucaoOperacao.getNumeroLinha());
            }
        } else {
            relatorioErro.registrarErro(Mensagem.REGRA_S02, 
                    eopEvolucaoOperacao.getCodigoContrato(),
                    eopEvolucaoOperacao.getNumeroRemessa(),
                    eopEvolucaoOperacao.getNumeroParteRemessa(),
                    eopEvolucaoOperacao.getNumeroLinha());
        }
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }
}
