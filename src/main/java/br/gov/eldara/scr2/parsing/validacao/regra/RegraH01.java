package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Implementação da regra <b>Regra H01</b>. </br></br> <b> Tipo de Ação INCLUIR </b> :
 * O Cliente com tipo de ação INCLUIR não pode possuir evolução previamente existente na
 * Base de Dados do SCR 2.0
 */
public class RegraH01 implements RegraValidacao<CliCliente> {

    @Override
    public void validar(CliCliente cliente, IRelatorioErro relatorioErro) {
        // Flags a client marked INCLUIR that already has an evolution in the database. The message
        // carries only the line number.
        if (cliente != null && (ehClienteTipoIncluir(cliente))
                && cliente.getEvolucaoClienteExistente() != null) {

            relatorioErro.registrarErro(Mensagem.REGRA_H01, cliente.getNumeroLinha());
        }
    }

    private boolean ehClienteTipoIncluir(CliCliente cliente) {
        // getEvolucaoCliente() must be non-null. A null tipoAcao is not INCLUIR, so it never
        // triggers this rule.
        return cliente.getEvolucaoCliente().getTipoAcao() == TipoAcaoCorrecaoParcial.INCLUIR;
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
