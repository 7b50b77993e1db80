/*
 * For aggregates whose client type is one of the three PJ kinds, reports REGRA_C01_CTRL_AGR with
 * remittance, part and line numbers when the control block is missing. Every other client type is
 * skipped.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regra C01 - Controle do agrupador
 * 
 * Valida a existência do bloco de controle para clientes pessoa jurídica.
 * 
 */
public class RegraC01Agr implements RegraValidacao<AbstractAgregado> {

	@Override
	public void validar(AbstractAgregado agregado, IRelatorioErro relatorioErro) {
		if (!isClienteTipoPJ(agregado)) {
			return;
		}

		// Only the presence of the control block is checked; its contents are not inspected here.
		if (agregado.getControle() == null) {
			relatorioErro.registrarErro(Mensagem.REGRA_C01_CTRL_AGR,
					agregado.getNumeroRemessa(),
					agregado.getNumeroParteRemessa(),
					agregado.getNumeroLinha());
		}
	}
	
	private boolean isClienteTipoPJ(AbstractAgregado agregado){
		// The constants are the receivers of equals, so a null client type simply counts as not
		// PJ.
		return TipoCliente.PJ_COM_CNPJ.equals(agregado.getTipoCliente()) || TipoCliente.PJ_EXTERIOR.equals(agregado.getTipoCliente()) || TipoCliente.PJ_SEM_CNPJ.equals(agregado.getTipoCliente());
	}

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) { /*Implementação vazia*/}

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) { /*Implementação vazia*/}

}
