package br.gov.eldara.scr2.parsing.parsexml.cabecalho;

import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * <p>Content handler padrão para o cabeçalho dos documentos XML.</p>
 *
 */
public class ContentHandlerCabecalho3026 
extends AbstractContentHandlerCabecalho<CabecalhoDoc> {

	/**
	 * <p>Método construtor padrão.</p>
	 * 
     * @param relatorioErro Relatório de Erro.
	 */
	public ContentHandlerCabecalho3026(final IRelatorioErro relatorioErro) {
		// A plain CabecalhoDoc, so only DtBase and CNPJ are read.
		super(relatorioErro, new CabecalhoDoc());
	}
	
	@Override
	protected String getTagRaizDocumento() {
		// The first element must be exactly this name, or parsing stops with a fatal error.
		return "Doc3026";
	}
}
