package br.gov.eldara.scr2.parsing.validacao.regra.doc3045;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3045.Cliente3045;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao;

/**
 * Verifica se o cliente autorizou a consulta (AutConsCli = S)
 *
 */
public class RegraX03AutorizacaoConsulta3045 implements RegraValidacao<Cliente3045> {

    @Override
    public void validar(Cliente3045 cliente, IRelatorioErro relatorioErro) {

            // The null test must come first so toUpperCase is never called on null. "s" is
            // accepted; null, blank or any other value is reported.
            if ((cliente.getAutConsCli() == null) || !"S".equals(cliente.getAutConsCli().toUpperCase())) {
                relatorioErro.registrarErro(Mensagem.REGRA_3045, cliente.getAutConsCli(), cliente.getNumeroLinha().toString());
            }
    }

    // BEGIN: Metodos que nao possuem implementcacao
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }
    // END: Metodos que nao possuem implementacao
}
