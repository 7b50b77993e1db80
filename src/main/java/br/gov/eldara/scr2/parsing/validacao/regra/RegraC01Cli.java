package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * 
 * Controle e porte do cliente devem ser preenchidos para clientes do tipo Pessoa Juridica
 * 
 */
public class RegraC01Cli implements RegraValidacao<CliCliente> {

    /**
     * Each missing field is reported on its own, so a PJ client with neither controle nor porte
     * gets two errors: REGRA_C01_CTRL and REGRA_C01_PORTE. A null client, or a client without
     * evolução, produces no error.
     */
    @Override
    public void validar(CliCliente cli, IRelatorioErro relatorioErro) {
        if (cli != null && cli.getEvolucaoCliente() != null) {
            AbstractEvolucaoCliente ecl = cli.getEvolucaoCliente();
            // Only the three PJ types go on. Any other type, including a null tipo, returns
            // without an error, because equals on a constant with a null argument gives false.
            if (!isClienteTipoPJ(ecl)) {
                // Não é um CliCliente do tipo PessoaJuridica, a tratativa dessa
                // regra não deve ser feita.
                return;
            }
            // Caso o controle esteja em branco para um CliCliente do tipo PJ
            if (ecl.getControle() == null) {
                relatorioErro.registrarErro(Mensagem.REGRA_C01_CTRL,
                        ecl.getCodigoCliente(), ecl.getNumeroRemessa(),
                        ecl.getNumeroParteRemessa(), ecl.getNumeroLinha());
            }
            // caso o porte do CliCliente esteja em branco para um CliCliente do tipo PJ
            if (ecl.getPorte() == null) {
                relatorioErro.registrarErro(Mensagem.REGRA_C01_PORTE,
                        ecl.getCodigoCliente(), ecl.getNumeroRemessa(),
                        ecl.getNumeroParteRemessa(), ecl.getNumeroLinha());
            }
        }
    }

    /**
     * Verifica se CliCliente é do tipo PessoaJuridica
     * 
     * @param ecl - {@link AbstractEvolucaoCliente}
     * @return {@link Boolean} - verdadeiro se CliCliente é do tipo PessoaJuridica, falso se não.
     */
    private boolean isClienteTipoPJ(AbstractEvolucaoCliente ecl) {
        // The comparisons start from the constant, so a null tipoCliente gives false rather than
        // an exception.
        return TipoCliente.PJ_COM_CNPJ.equals(ecl.getTipoCliente())
                || TipoCliente.PJ_EXTERIOR.equals(ecl.getTipoCliente())
                || TipoCliente.PJ_SEM_CNPJ.equals(ecl.getTipoCliente());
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
