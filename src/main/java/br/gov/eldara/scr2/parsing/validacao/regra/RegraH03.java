package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Implementação da regra <b>Regra H03</b>. </br></br> O Cliente com tipo de ação diferente de
 * INCLUIR deve possuir evolução previamente existente na Base de Dados do SCR 2.0
 */
public class RegraH03 implements RegraValidacao<CliCliente> {

    @Override
    public void validar(CliCliente cliente, IRelatorioErro relatorioErro) {
        if (cliente == null) {
            return;
        }

        // Complement of RegraH01: any action other than INCLUIR, including a null tipoAcao,
        // requires an existing evolution in the database.
        if (naoEhClienteTipoIncluir(cliente) && cliente.getEvolucaoClienteExistente() == null) {
            relatorioErro.registrarErro(Mensagem.REGRA_H03, cliente.getNumeroLinha());
        }
    }

    /**
     * getEvolucaoCliente() must be non-null; validar only guards against a null client.
     */
    private boolean ehClienteTipoIncluir(CliCliente cliente) {
        return cliente.getEvolucaoCliente().getTipoAcao() == TipoAcaoCorrecaoParcial.INCLUIR;
    }
    
    private boolean naoEhClienteTipoIncluir(CliCliente cliente) {
        return !ehClienteTipoIncluir(cliente);
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Nessa ocasião não é feita qualquer validação.
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // Nao se aplica
    }
}
