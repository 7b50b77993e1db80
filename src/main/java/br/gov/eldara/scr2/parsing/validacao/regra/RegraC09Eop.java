package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * 
 * O detalhamento do cliente (cnpjFilial) no EOP só pode ser preenchido para clientes do tipo Pessoa Juridica
 * 
 *
 */
public class RegraC09Eop implements RegraValidacao<AbstractEvolucaoOperacao<?>> {


    /**
     * Realiza a validação da regra C09 relativa aos campos do EOP.
     * 
     * @param eop {@link AbstractEvolucaoOperacao}
     * @param relatorioErro {@link IRelatorioErro}
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop,
            IRelatorioErro relatorioErro) {
        // A null operation, null client evolução or null tipo skips the rule, so an unknown tipo
        // with cnpjFilial filled is not reported.
        if (eop != null && eop.getEvolucaoCliente() != null 
                && eop.getEvolucaoCliente().getTipoCliente() != null) {
            AbstractEvolucaoCliente<?> ecl = eop.getEvolucaoCliente();
            if (TipoCliente.isTipoPessoaJuridica(ecl.getTipoCliente())) {
                // É um cliente do tipo PessoaJuridica, a tratativa dessa
                // regra não deve ser feita.
                return;
            }
            // O cnpjFilial está preenchido para cliente que não é PJ, erro
            if ((eop.getCnpjFilial() != null)) {
                // Uses the same REGRA_C09 message as RegraC09Cli. Remessa, parte and linha come
                // from the client evolução, not from the operation, and no contract code is given.
                relatorioErro.registrarErro(Mensagem.REGRA_C09,
                        ecl.getCodigoCliente(), ecl.getNumeroRemessa(),
                        ecl.getNumeroParteRemessa(), ecl.getNumeroLinha());
            }
        }
    }

    /**
     * Não é usado
     * 
     * @param relatorioErro {@link IRelatorioErro}
     * @see RegraValidacao#concluirValidacao(IRelatorioErro)
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {

    }

    /**
     * Não é usado
     * 
     * @param relatorioErro {@link IRelatorioErro}
     * @see RegraValidacao#concluirValidacaoPai(IRelatorioErro)
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

    }

}
