/*
 * Requires additional information of the listed types to be identified either by a CPF that
 * UtilCPF accepts or by an 8-character value. validar only needs a record with a non-null list.
 * realizaValidacaoRegra decides each item on its own and registers one REGRA_S45 message for each
 * item it judges invalid.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.UtilCPF;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * As identificações das informações adicionais dos tipos listados devem ser um CPF válido ou ter 8 posições (CNPJ-8);
 * identificação ausente é considerada inválida.
 */
public class  RegraS45 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
	
	protected static final Set<TipoInformacaoAdicional> TIPO_INFORMACAO_ADICIONAL_VALIDACAO_REGRA = 
		new HashSet<TipoInformacaoAdicional>(Arrays.asList(
				TipoInformacaoAdicional.INF_ADICIONAL_0304, 
				TipoInformacaoAdicional.INF_ADICIONAL_0701, 
				TipoInformacaoAdicional.INF_ADICIONAL_0702, 
				TipoInformacaoAdicional.INF_ADICIONAL_0703, 
				TipoInformacaoAdicional.INF_ADICIONAL_0704, 
				TipoInformacaoAdicional.INF_ADICIONAL_0705, 
				TipoInformacaoAdicional.INF_ADICIONAL_0706, 
				TipoInformacaoAdicional.INF_ADICIONAL_0707,
				TipoInformacaoAdicional.INF_ADICIONAL_1002,  
				TipoInformacaoAdicional.INF_ADICIONAL_1003,
				TipoInformacaoAdicional.INF_ADICIONAL_2101 
				));
	
	/**
	 * Length accepted for the CNPJ-8 form. Only the length is tested here, not which characters
	 * the value contains.
	 */
	private static final int TAMANHO_CNPJ_VALIDO = 8;

	public RegraS45(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
		if (eopEvolucaoOperacao == null || eopEvolucaoOperacao.getInformacoesAdicionais() == null) {
			return;
	    }
		realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
	}
	
	private void realizaValidacaoRegra(final AbstractEvolucaoOperacao<?> evolucaoOperacao, final IRelatorioErro relatorioErro) {
		for (AbstractInformacaoAdicional<?> info : evolucaoOperacao.getInformacoesAdicionais()) {
			// Reset for every item, so a failure in one item cannot carry over into the next.
			boolean identidadeInvalido = false;
			if (TIPO_INFORMACAO_ADICIONAL_VALIDACAO_REGRA.contains(info.getInfCdTp())) {		
				// Order matters: the null test comes first so the later calls never receive null,
				// then the CPF test, then the length test. An 8-character value that is not a CPF
				// leaves the flag false and passes. An 11-character value that UtilCPF rejects has
				// the wrong length and is flagged.
				if (info.getInfCdIdentTrim() == null) {
					identidadeInvalido = true;
				} else if(new UtilCPF().isVerificarCPF(info.getInfCdIdentTrim())) {
					identidadeInvalido = false;
				} else if(info.getInfCdIdentTrim().length() != TAMANHO_CNPJ_VALIDO) {
					identidadeInvalido = true;
				}
				if (identidadeInvalido) {
					super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S45, evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());
				}
			}
		}
	}
	
	/**
	 * Each item is reported while it is iterated, so nothing is left for the end.
	 */
	public void concluirValidacao(final IRelatorioErro relatorioErro) {
	}

	public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
	}
	
}
