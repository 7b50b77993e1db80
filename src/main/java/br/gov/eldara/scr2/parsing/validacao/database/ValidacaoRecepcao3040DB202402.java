/*
 * Supplies the validators for one reception layout through FabricaValidador3040Interface and adds
 * no rules to any of them. Each method builds a new object on every call: Validador instances for
 * aggregates, clients, IPOC groups, operation evolution, received files and IpocGrp, plus a
 * ValidadorCosif. Callers never receive a shared validator.
 */
package br.gov.eldara.scr2.parsing.validacao.database;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.GrupoIpoc;
import br.gov.eldara.scr2.negocio.entidade.IpocGrp;
import br.gov.eldara.scr2.parsing.validacao.FabricaValidador3040Interface;
import br.gov.eldara.scr2.parsing.validacao.Validador;
import br.gov.eldara.scr2.parsing.validacao.cosif.ValidadorCosif;

public class ValidacaoRecepcao3040DB202402 implements FabricaValidador3040Interface 
{
	private Validador<AbstractAgregado> validadorAgregado;


	/**
	 * Each call gives a separate aggregate validator; unlike the 3044 factory, this one keeps none
	 * for reuse.
	 */
	public Validador<AbstractAgregado> criarValidadorAgregado() 
	{
		return new Validador<>();
	}


	public Validador<CliCliente> criarValidadorCliente() 
	{
		Validador<CliCliente> validador = new Validador<CliCliente>();
		
		return validador;
	}

	public Validador<GrupoIpoc> criarValidadorGrupoIpoc() 
	{
		Validador<GrupoIpoc> validador = new Validador<>();	
		return validador;
	}

	public Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao() 
	{
		Validador<AbstractEvolucaoOperacao<?>> validador = new Validador<>();
		
		return validador;
	}


	@Override
	public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() 
	{
		Validador<AqrArquivoRecebido> validadorArquivo = new Validador<AqrArquivoRecebido>();
		return validadorArquivo;
	}


	@Override
	public ValidadorCosif criarValidadorCosif() 
	{
		return new ValidadorCosif();
	}


	@Override
	public Validador<IpocGrp> criarValidadorIpocGrp() 
	{
		return new Validador<>();
	}

}
