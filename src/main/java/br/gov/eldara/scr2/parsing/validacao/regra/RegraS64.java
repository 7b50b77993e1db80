package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.hibernate.tool.hbm2x.StringUtils;

/**
 * Implementação da Regra de validação S064 do Manual do Sistema de Registrado
 * de Operações do Banco Central do Brasil (SCR 2.0).
 * 
 * <p>
 * <b>Identificação no manual: </b> 3.10.2.2.66<br>
 * <b>Descrição: </b>“Deve ser obrigatório o preenchimento somente para o campos País,
 * Nome, Tipo de Identificação Externa e Código Externo, estes poderão ser
 * preenchidos mesmo quando ainda não estiver cadastrado o CPF do cliente.A inclusão de cliente quando
 *  cadastrado com tipo de pessoa jurídica deve ser com diversos campos zerados.
 * </p>
 * 
 */
public class RegraS64 extends ControleRegistroAvisoErro implements RegraValidacao<CliCliente> {

	/**
	 * Instancia a Regra {@value #chave}.
	 * @param registraErro Registra ou não erro nas validações.
	 */
	public RegraS64(final boolean registraErro) {
		super(registraErro);
	}

	/**
	 * {@inheritDoc}
	 */
	public void validar(final CliCliente inst, final IRelatorioErro relatorioErro) {
		// Clients without evolution data are skipped.
		if (inst == null || inst.getEvolucaoCliente() == null){
			return;
		}
		
		final AbstractEvolucaoCliente ecl = inst.getEvolucaoCliente();
		
		// Foreign legal entities are exempt and may fill the external identification fields.
		if (isClienteTipoPJExterior(ecl)){
			return;
		}
		
		// For every other client type, one S64 message is raised when any of these is filled: a
		// non-empty name, an external identification type, a non-empty external code, or a
		// country.
		if (StringUtils.isNotEmpty(ecl.getNomeCli()) || ecl.getTpIdentExt() != null
		                || StringUtils.isNotEmpty(ecl.getCodExt())  || ecl.getIdPais() != null) { 
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S64,
			                ecl.getCodigoCliente(), ecl.getNumeroRemessa(), ecl.getNumeroParteRemessa(), 
			                ecl.getNumeroLinha());
		}

	}
	
	private boolean isClienteTipoPJExterior(final AbstractEvolucaoCliente ecl){
		return TipoCliente.PJ_EXTERIOR.equals(ecl.getTipoCliente());
	}
 
	/**
	 * Não exite implementação necessária ao final da validação, logo este método está vazio.
	 */
	public void concluirValidacao(final IRelatorioErro relatorioErro) {
	}



	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
		
	}

}
