package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.enums.Localizacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Se a Natureza da operação for [32], no Agregado deve existir
 * localização válida no Anexo 30, caso contrário, registrar erro.
 * 
 */
public class RegraA14 extends ControleRegistroAvisoErro
		implements
			RegraValidacao<AbstractAgregado> {

	public RegraA14(boolean isRegistrarErro) {
		super(isRegistrarErro);
	}
	
    @Override
    public void validar(AbstractAgregado agregado, IRelatorioErro relatorioErro) {
        if (agregado == null) {
            return;
        }
        // Without a maturity flow the rule is skipped, except for nature [32].
        if (agregado.getFluxoVencimento() == null
                && !NaturezaOperacao.OP_32.equals(agregado.getNatureza())) {
            return;
        }
        // Only nature [32] is checked. It is reported when the location is absent or its code has
        // no Annex 30 entry.
        if (NaturezaOperacao.OP_32.equals(agregado.getNatureza())
                && (agregado.getLocalizacao() == null
                || Localizacao.getByAnexo30(agregado.getLocalizacao().getCodigo()) == null)) {
            registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_A14,
                    agregado.getNumeroRemessa(), agregado.getNumeroParteRemessa(),
                    agregado.getNumeroLinha());
        }
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) { /*Implementação vazia*/}

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) { /*Implementação vazia*/}
    
}
