package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/***
 * 
 * O campo Controle do Cliente só pode ser preenchido para clientes do tipo Pessoa Juridica
 * 
 *
 */
public class RegraC09Cli implements RegraValidacao<CliCliente> {

    /**
     * Realiza a validação da regra C09 relativa aos campos do CLI.
     * 
     * @param cli {@link CliCliente}
     * @param relatorioErro {@link IRelatorioErro}
     */
    @Override
    public void validar(CliCliente cli,
            IRelatorioErro relatorioErro) {
        // A null client, null evolução or null tipo skips the rule, so an unknown tipo with
        // controle filled is not reported.
        if (cli != null && cli.getEvolucaoCliente() != null 
                && cli.getEvolucaoCliente().getTipoCliente() != null) {
            AbstractEvolucaoCliente<?> ecl = cli.getEvolucaoCliente();
            // Controle is allowed only for PJ. For those types RegraC01Cli requires it instead.
            if (TipoCliente.isTipoPessoaJuridica(ecl.getTipoCliente())) {
                // É um CliCliente do tipo PessoaJuridica, a tratativa dessa
                // regra não deve ser feita.
                return;
            }
            // O campo controle está preenchido para cliente que não é PJ, erro
            if ((ecl.getControle() != null)) {
                // Reported when a non-PJ client has controle filled, whatever its value.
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
