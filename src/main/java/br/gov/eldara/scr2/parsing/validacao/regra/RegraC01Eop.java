package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * 
 * No registro EOP, o detalhamento do cliente deve estar preenchido para clientes PJ com CNPJ e
 * não deve estar preenchido para clientes PJ no exterior ou sem CNPJ.
 * 
 */
public class RegraC01Eop implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Realiza a validação da regra C01 relativa aos campos do EOP.
     * 
     * @param eop {@link AbstractEvolucaoOperacao}
     * @param relatorioErro {@link IRelatorioErro}
     * @see RegraValidacao#validar(Object, IRelatorioErro)
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        // A null operation, or an operation without client evolução, produces no error.
        if (eop != null && eop.getEvolucaoCliente() != null) {
            AbstractEvolucaoCliente ecl = eop.getEvolucaoCliente();
            // Non-PJ types and a null tipo leave the rule here. Past this point tipo is one of the
            // three PJ values.
            if (!isClienteTipoPJ(ecl)) {
                // Não é um cliente do tipo PessoaJuridica, a tratativa dessa
                // regra não deve ser feita.
                return;
            }
            validaDetalhamentoClienteEop(eop, relatorioErro);
        }
    }

    /**
     * Verifica o detalhamento do cliente EOP.
     * 
     * @param eop {@link AbstractEvolucaoOperacao}
     * @param relatorioErro {@link IRelatorioErro}
     */
    private void validaDetalhamentoClienteEop(AbstractEvolucaoOperacao<?> eop,
            IRelatorioErro relatorioErro) {
        // The two branches split by tipo. PJ_COM_CNPJ must have cnpjFilial, while PJ_EXTERIOR and
        // PJ_SEM_CNPJ must not, so an operation gets at most one error. Example: PJ_COM_CNPJ with
        // null cnpjFilial gives REGRA_C01_COM_DET. PJ_SEM_CNPJ with cnpjFilial filled gives
        // REGRA_C01_SEM_DET. PJ_COM_CNPJ with cnpjFilial filled gives nothing.
        AbstractEvolucaoCliente ecl = eop.getEvolucaoCliente();
        if (eop.getCnpjFilial() == null && TipoCliente.PJ_COM_CNPJ.equals(ecl.getTipoCliente())) {
            // Unlike RegraC01Cli, these messages also carry the contract code, so the error points
            // to the operation and not only to the client.
            relatorioErro.registrarErro(Mensagem.REGRA_C01_COM_DET, ecl.getCodigoCliente(),
                    eop.getCodigoContrato(), ecl.getNumeroRemessa(), ecl.getNumeroParteRemessa(),
                    ecl.getNumeroLinha());
        } else if (eop.getCnpjFilial() != null && isClientePJSemPJ(ecl)) {
            relatorioErro.registrarErro(Mensagem.REGRA_C01_SEM_DET, ecl.getCodigoCliente(),
                    eop.getCodigoContrato(), ecl.getNumeroRemessa(), ecl.getNumeroParteRemessa(),
                    ecl.getNumeroLinha());
        }
    }

    /**
     * Verifica se o CliCliente eop é do tipo PessoaJuridica
     * 
     * @param ecl {@link AbstractEvolucaoCliente}
     * @return Verdadeiro se é um cliente do tipo PessoaJuridica, Falso se não.
     */
    private boolean isClienteTipoPJ(AbstractEvolucaoCliente ecl) {
        return TipoCliente.PJ_COM_CNPJ.equals(ecl.getTipoCliente())
                || TipoCliente.PJ_EXTERIOR.equals(ecl.getTipoCliente())
                || TipoCliente.PJ_SEM_CNPJ.equals(ecl.getTipoCliente());
    }

    /**
     * Verifica se o CliCliente do EOP é do tipo no exterior ou sem Cnpj.
     * 
     * @param ecl {@link AbstractEvolucaoCliente}
     * @return Verdadeiro se é um cliente no exterior ou sem CNPJ, Falso se não.
     */
    private boolean isClientePJSemPJ(AbstractEvolucaoCliente ecl) {
        // Leaves out PJ_COM_CNPJ. Together with isClienteTipoPJ this splits the PJ types into
        // detail required and detail forbidden.
        return TipoCliente.PJ_EXTERIOR.equals(ecl.getTipoCliente())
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
