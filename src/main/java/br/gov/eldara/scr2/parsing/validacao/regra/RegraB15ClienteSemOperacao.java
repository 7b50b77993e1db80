/*
 * Registers message B16 through the inherited helper once for each entry in the received file's
 * client-info map, using that entry's line. An empty map reports nothing. The completion hook only
 * prints a fixed line to standard output.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Essa regra vai verificar se todo cliente possui uma operação
 */
public class RegraB15ClienteSemOperacao extends ControleRegistroAvisoErro implements RegraValidacao<AqrArquivoRecebido> {

	public RegraB15ClienteSemOperacao(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    	System.out.println("Chegou aqui agora!");
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) { /*Implementação vazia*/}

    @Override
    public void validar(AqrArquivoRecebido aqrArquivoRecebido, IRelatorioErro relatorioErro) {
    	
    	// The map keys go unused, and reports follow the map's iteration order.
    	aqrArquivoRecebido.getMapInfoCliente().forEach((cdCliente, infoClienteDTO) -> {
    		registrarMensagemRelatorioErro(relatorioErro, Mensagem.B16, infoClienteDTO.getLinha());
    	});

    }
}
