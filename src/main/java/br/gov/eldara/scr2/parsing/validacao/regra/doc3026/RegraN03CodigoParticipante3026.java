/*
 * Checks a participant's code against its type: a CPF-typed code must pass UtilCPF's check, and a
 * CNPJ-typed code must have the length held in Constantes and contain only digits. Each failure is
 * reported with the code and the line number.
 */
package br.gov.eldara.scr2.parsing.validacao.regra.doc3026;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3026.Participante3026;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao;
import br.gov.eldara.scr2.util.Constantes;
import br.gov.eldara.scr2.util.UtilCPF;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Regras:
 * <ul>
 * <li>N03: O Cnpj e o Cpf devem ser validos</li>
 * </ul>
 *
 */
public class RegraN03CodigoParticipante3026 implements RegraValidacao<Participante3026> {

    /**
     * The checks form an else-if chain on the type, so each participant gets at most one error,
     * and types other than these two pass unchecked.
     */
    @Override
    public void validar(Participante3026 participante, IRelatorioErro relatorioErro) {

        if (TipoCliente.PF_COM_CPF.equals(participante.getTipo())
                && !new UtilCPF().isVerificarCPF(participante.getCodigo())) {

            relatorioErro.registrarErro(Mensagem.REGRA_N03_3026_CPF, participante.getCodigo(), participante.getNumeroLinha());

        } else if (TipoCliente.PJ_COM_CNPJ.equals(participante.getTipo())
                && (!Constantes.QTD_DE_CARACTER_CODIGO_PESSOA_JURIDICA.equals(participante.getCodigo().length()) || !NumberUtils.isDigits(participante
                        .getCodigo()))) {

            // NumberUtils.isDigits is false for an empty string, so an empty code of CNPJ type is
            // reported here.
            relatorioErro.registrarErro(Mensagem.REGRA_N03_3026_CNPJ, participante.getCodigo(), participante.getNumeroLinha());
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
