package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.serializacao.ArquivoSerializado;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.entidade.Cessao;
import br.gov.eldara.scr2.parsing.validacao.entidade.FabricaCessao;
import br.gov.eldara.scr2.parsing.validacao.entidade.SerializacaoCessao;
import br.gov.eldara.scr2.parsing.validacao.util.ArquivoValidacaoRemessaUtil;

import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * SerializaÃ§Ã£o de todos os registros de operaÃ§Ã£o cedida:
 * Possuindo fluxo de vencimento e as informaÃ§Ãµes adicionais de cedente e de contrato da cessÃ£o.
 * 
 * SerializaÃ§Ã£o dos campos controle do registro de operaÃ§Ã£o de retenÃ§Ã£o ou alienaÃ§Ã£o de risco:
 * Possui informaÃ§Ã£o adicional "retenÃ§Ã£o ou alienaÃ§Ã£o de risco".
 * 
 */
public class RegraS34S36S38 implements RegraValidacao<AbstractEvolucaoOperacao<?>>{

	public static final String PREFIXO_PARTE = "SCR2_VD_CES";
	private final SerializacaoCessao serializacaoCessao;
	
	public RegraS34S36S38(AqrArquivoRecebido arquivoRecebido) {
		// The serialization target is built here and closed only in concluirValidacao. That call
		// has to come once, after every validar call, or later cessões are lost.
		this.serializacaoCessao = new SerializacaoCessao(new SerializadorWriter(new ArquivoSerializado(
				ArquivoValidacaoRemessaUtil.gerarNomeArquivoTemporarioRemessa(arquivoRecebido, PREFIXO_PARTE))));
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
		if (eop == null || eop.getInformacoesAdicionais() == null ){
			return;
		}			
		
		//Determina se Ã© uma retenÃ§Ã£o ou uma cessÃ£o.
		AbstractInformacaoAdicional<?> infRetencao = recuperarInf(eop, TipoInformacaoAdicional.RETENCAO_RISCO);
		// If a RETENCAO_RISCO item is present, the operation goes only to the pacote de cessão
		// path and is never serialized as an operação cedida.
		if (infRetencao == null){ 
			tentarSerializarOperacaoCedida(eop);
		} else {
			serializarPacoteCessao(infRetencao, eop);
		}
	}
	
	/**
	 * Quando a operaÃ§Ã£o tiver o CÃ³digo e Tipo da RetenÃ§Ã£o e o campo InformaÃ§Ã£o nÃ£o estiver vazio
	 * e ainda houver evoluÃ§Ã£o do cliente, uma cessÃ£o pode ser gerada.
	 * @param infRetencao
	 * @param eop
	 */
	private void serializarPacoteCessao(AbstractInformacaoAdicional<?> infRetencao, AbstractEvolucaoOperacao<?> eop) {
		// The retention item needs its code, its identifier and its value, and the operation needs
		// an evolução do cliente. Otherwise nothing is written, and no error is reported either.
		if (validaInfCdOuIdentNull(infRetencao) || 
			infRetencao.getInfVl() == null 	|| 
			eop.getEvolucaoCliente() == null){
			
			return;
		}
		
		Cessao cessao = FabricaCessao.criarPacoteCessao(infRetencao, eop);
		this.tentarSerializar(cessao);
	}


	/**
	 * Tenta Serializar uma Cessao após a Criação. 
	 * Valida se todos os campos obrigatórios estão preenchidos, para assim sem Serializada. 
	 * 
	 * @param cessao
	 */
	private void tentarSerializar(Cessao cessao) {
		// Incomplete cessões are dropped silently. This rule never writes to relatorioErro.
		if(	validaCamposChaveNull(cessao) ||
			StringUtils.isEmpty(cessao.getDataContratacao()) ||
			cessao.getValor() == null) {
			
			return;
		}
		
		this.serializacaoCessao.serializar(cessao);
	}

	protected boolean validaCamposChaveNull(Cessao cessao) {
		return StringUtils.isEmpty(cessao.getCodigoCliente()) 
				|| StringUtils.isEmpty(cessao.getCodigoContrato())
				|| cessao.getModalidade() == null;
	}
	
	private void tentarSerializarOperacaoCedida(AbstractEvolucaoOperacao<?> eop) {
		if (eop.getFluxoVencimento() == null) {
			return;
		}
		
		AbstractInformacaoAdicional<?> infCedente = recuperarInf(eop, TipoInformacaoAdicional.CEDENTE_CESSAO);
		AbstractInformacaoAdicional<?> infContrato = recuperarInf(eop, TipoInformacaoAdicional.CONTRATO_CESSAO);		
		
		// The cedente needs both code and identifier, while the contrato needs only its code.
		if (validaInfCdOuIdentNull(infCedente) || validaInfCdNull(infContrato)){
			return;
		}
		
		Cessao cessao = FabricaCessao.criarOperacaoCedida(infCedente, infContrato, eop);
		this.tentarSerializar(cessao);
	}

	protected boolean validaInfCdOuIdentNull(AbstractInformacaoAdicional<?> infCedente) {
		return  validaInfCdNull(infCedente) || infCedente.getInfCdIdent() == null;
	}

	protected boolean validaInfCdNull(AbstractInformacaoAdicional<?> infCedente) {
		return infCedente == null || infCedente.getInfCd() == null;
	}
	
	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
		// NÃ£o necessita de funcionalidade aqui.
	}

	/**
	 * Ao finalizar a validacao dar o Flush para fechar o arquivo. 
	 */
	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {
		this.serializacaoCessao.fecharArquivo();
	}
	
	/**
	 * Returns the first item whose type is in the set, so any later matches are ignored. Returns
	 * null when there is no match.
	 */
	private AbstractInformacaoAdicional<?> recuperarInf(AbstractEvolucaoOperacao<?> eop, Set<TipoInformacaoAdicional> tiposInf) {
		for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
			if (tiposInf.contains(inf.getInfCdTp())){
				return inf;
			}
		}
		
		return null;
	}
}
