-- Esquema SC2 do SCR2 no PostgreSQL: tabelas, chaves estrangeiras e sequências das entidades
-- mapeadas (gerado das anotações do Hibernate com PostgreSQLDialect). As sequências de que o
-- PersistenciaUtil tira blocos de ids andam do tamanho do bloco (increment by), as demais de 1.
-- Aplicado por .ci/postgresql.sh num banco vazio (ver o README).

create schema SC2;

create table SC2.ACO_ACAO_TERMO (
    ACO_ID int4 not null,
    ACO_CD_DATABASE int4,
    ACO_DH_ACAO timestamp not null,
    ACO_DH_ACEITE timestamp,
    ACO_DH_VALIDACAO timestamp,
    ACO_DS_JUSTIFICATIVA varchar(255),
    ACO_NM_OPER_ACAO varchar(255) not null,
    ACO_NM_OPER_ACEITE varchar(255),
    ACO_NM_OPER_VALIDACAO varchar(255),
    ACO_CD_RESULTADO int4 not null,
    ACO_CD_TIPO int4 not null,
    TER_ID int4,
    primary key (ACO_ID)
);

create table SC2.AGN_AGENDAMENTO_REGRAS_POSCARGA (
    AGN_ID int4 not null,
    AGN_DH_FIM_EXECUCAO timestamp,
    AGN_DH_INICIO_EXECUCAO timestamp,
    AGN_DT_SOL_EXECUCAO date not null,
    AGN_CD_LOGIN_RESPONSAVEL varchar(255) not null,
    AGN_CD_TIPO_AGENDAMENTO int4 not null,
    AGN_CD_STATUS varchar(255),
    primary key (AGN_ID)
);

create table SC2.AGR_AGREGADO (
    DTB_CD int4 not null,
    AGR_ID int4 not null,
    AGR_CD_CARAC_ESP varchar(2),
    AGR_CD_CLASS varchar(2) not null,
    AGR_CD_TP_CTRL varchar(2),
    AGR_CD_DESEMP_OP varchar(2),
    AGR_CD_FAIXA_VLR varchar(1) not null,
    AGR_VL_VENC_110 numeric(19, 2),
    AGR_VL_VENC_120 numeric(19, 2),
    AGR_VL_VENC_130 numeric(19, 2),
    AGR_VL_VENC_140 numeric(19, 2),
    AGR_VL_VENC_150 numeric(19, 2),
    AGR_VL_VENC_160 numeric(19, 2),
    AGR_VL_VENC_165 numeric(19, 2),
    AGR_VL_VENC_170 numeric(19, 2),
    AGR_VL_VENC_175 numeric(19, 2),
    AGR_VL_VENC_180 numeric(19, 2),
    AGR_VL_VENC_190 numeric(19, 2),
    AGR_VL_VENC_199 numeric(19, 2),
    AGR_VL_VENC_20 numeric(19, 2),
    AGR_VL_VENC_205 numeric(19, 2),
    AGR_VL_VENC_210 numeric(19, 2),
    AGR_VL_VENC_220 numeric(19, 2),
    AGR_VL_VENC_230 numeric(19, 2),
    AGR_VL_VENC_240 numeric(19, 2),
    AGR_VL_VENC_245 numeric(19, 2),
    AGR_VL_VENC_250 numeric(19, 2),
    AGR_VL_VENC_255 numeric(19, 2),
    AGR_VL_VENC_260 numeric(19, 2),
    AGR_VL_VENC_270 numeric(19, 2),
    AGR_VL_VENC_280 numeric(19, 2),
    AGR_VL_VENC_290 numeric(19, 2),
    AGR_VL_VENC_310 numeric(19, 2),
    AGR_VL_VENC_320 numeric(19, 2),
    AGR_VL_VENC_330 numeric(19, 2),
    AGR_VL_VENC_40 numeric(19, 2),
    AGR_VL_VENC_60 numeric(19, 2),
    AGR_VL_VENC_80 numeric(19, 2),
    AGR_CD_LOCALIZ varchar(5),
    AGR_CD_MOD varchar(4) not null,
    AGR_CD_NAT varchar(2) not null,
    AGR_QT_CLI int4 not null,
    AGR_QT_OPE int4 not null,
    AGR_CD_ORIGEM_REC varchar(4),
    AGR_IB_PRZ_PROV char(1),
    AGR_VL_PROV_CONST numeric(19, 2),
    AGR_IB_GERADO varchar(255),
    AGR_CD_TP_CLI varchar(1) not null,
    AGR_VL_TOTAL numeric(19, 2),
    AGR_IB_VINC_ME char(1) not null,
    AGR_VL_CON_VLR_CONT_BR numeric(19, 2),
    DRE_ID int4 not null,
    primary key (DTB_CD, AGR_ID)
);

comment on table SC2.AGR_AGREGADO is
    '/NOME: Agregados.
/FUNÇÃO: Tabela de agregados.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.AIF_AUTORIZACAO_IF (
    AIF_ID int4 not null,
    AIF_CD_OPER_ATUALZ varchar(30) not null,
    AIF_CD_STA int4 not null,
    AIF_CD_TP_DOC int4 not null,
    AIF_DH_ATUALZ timestamp not null,
    AIF_DS_OBSERVACAO varchar(70) not null,
    IFN_CD_CNPJ int4 not null,
    IFN_CD_CNPJ_AUTORIZADA int4 not null,
    primary key (AIF_ID)
);

comment on table SC2.AIF_AUTORIZACAO_IF is
    '/NOME: Autorização if.
/FUNÇÃO: Tabela de autorização de if.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.ANI_ANALISE_INDICIO (
    ANI_ID int4 not null,
    ANI_CD_RES_INDICIO int4,
    ANI_AN_COMENTARIO_INTERNO varchar(2000),
    ANI_AN_COMENTARIO_VALIDACAO varchar(2000),
    ANI_AN_COMUNICACAO_IF varchar(2000),
    ANI_DH_CADASTRO timestamp,
    ANI_DH_VALIDACAO timestamp,
    ANI_NM_OPERADOR_CADASTRO varchar(255),
    ANI_NM_OPERADOR_VALIDACAO varchar(255),
    ANI_CD_TP_VALIDACAO int4,
    GEI_ID int4 not null,
    primary key (ANI_ID)
);

create table SC2.ANQ_ANALISE_QUESTIONAMENTO (
    ANQ_ID int4 not null,
    ANQ_CD_RES_QUESTIONAMENTO int4,
    ANQ_AN_COMENTARIO_INTERNO varchar(2000),
    ANQ_AN_COMENTARIO_VALIDACAO varchar(2000),
    ANQ_AN_COMUNICACAO_IF varchar(2000),
    ANQ_DH_CADASTRO timestamp,
    ANQ_DH_VALIDACAO timestamp,
    ANQ_QT_DIAS_PRORROGA_AN_QUEST int4,
    ANQ_QT_DIAS_PRORROGA_RESP int4,
    ANQ_NM_OPERADOR_CADASTRO varchar(255),
    ANQ_NM_OPERADOR_VALIDACAO varchar(255),
    ANQ_CD_TP_VALIDACAO int4,
    GEI_ID int4 not null,
    primary key (ANQ_ID)
);

create table SC2.AOP_AGREGADO_OPERACAO (
    DTB_CD int4 not null,
    AOP_ID int8 not null,
    DRE_ID int4 not null,
    AOP_CD_CLASS varchar(2),
    ECL_ID int8 not null,
    AOP_VL_VENC_110 numeric(19, 2),
    AOP_VL_VENC_120 numeric(19, 2),
    AOP_VL_VENC_130 numeric(19, 2),
    AOP_VL_VENC_140 numeric(19, 2),
    AOP_VL_VENC_150 numeric(19, 2),
    AOP_VL_VENC_160 numeric(19, 2),
    AOP_VL_VENC_165 numeric(19, 2),
    AOP_VL_VENC_170 numeric(19, 2),
    AOP_VL_VENC_175 numeric(19, 2),
    AOP_VL_VENC_180 numeric(19, 2),
    AOP_VL_VENC_190 numeric(19, 2),
    AOP_VL_VENC_199 numeric(19, 2),
    AOP_VL_VENC_20 numeric(19, 2),
    AOP_VL_VENC_205 numeric(19, 2),
    AOP_VL_VENC_210 numeric(19, 2),
    AOP_VL_VENC_220 numeric(19, 2),
    AOP_VL_VENC_230 numeric(19, 2),
    AOP_VL_VENC_240 numeric(19, 2),
    AOP_VL_VENC_245 numeric(19, 2),
    AOP_VL_VENC_250 numeric(19, 2),
    AOP_VL_VENC_255 numeric(19, 2),
    AOP_VL_VENC_260 numeric(19, 2),
    AOP_VL_VENC_270 numeric(19, 2),
    AOP_VL_VENC_280 numeric(19, 2),
    AOP_VL_VENC_290 numeric(19, 2),
    AOP_VL_VENC_310 numeric(19, 2),
    AOP_VL_VENC_320 numeric(19, 2),
    AOP_VL_VENC_330 numeric(19, 2),
    AOP_VL_VENC_40 numeric(19, 2),
    AOP_VL_VENC_60 numeric(19, 2),
    AOP_VL_VENC_80 numeric(19, 2),
    AOP_CD_MOD varchar(4),
    AOP_QT_OPS int4,
    AOP_IB_VINC_ME char(1),
    primary key (DTB_CD, AOP_ID)
);

create table SC2.APC_APLICACAO_CRITICA (
    APC_ID int4 not null,
    APC_CD_TIPO int4 not null,
    CVQ_ID int4,
    primary key (APC_ID)
);

create table SC2.AQR_ARQUIVO_RECEBIDO (
    AQR_ID int4 not null,
    ARQ_CD_REGISTRO_BILHETAGEM int4,
    AQR_CD_TP_CONSULTA_ARQ int4,
    IFN_CD_CNPJ_AUTORIZADA int4 not null,
    DTB_CD int4,
    AQR_DH_ANALISE timestamp,
    AQR_DH_ENT_FILA timestamp,
    AQR_DH_FIM_CARGA timestamp,
    AQR_DH_FIM_PROCES timestamp,
    AQR_DH_FIM_VALID timestamp,
    AQR_DH_INI_CARGA timestamp,
    AQR_DH_INI_PROCES timestamp,
    AQR_DH_INI_VALID timestamp,
    AQR_DH_RECEPCAO timestamp,
    AQR_DH_RESPOSTA timestamp,
    AQR_DH_IND_MANIPU timestamp,
    AQR_CD_STA_DW int4,
    AQR_CD_STA_DW_TD int4,
    AQR_CD_TP_METOD_AP_PE varchar(1),
    AQR_IB_METOD_DIF_TJE char(1),
    AQR_CD_REMESSA int4,
    AQR_CD_PARTE int4,
    AQR_CD_PROTOCOLO varchar(11) not null,
    AQR_CD_PROTOCOLO_RESPOSTA varchar(11),
    AQR_CD_PROTOCOLO_RESPOSTA2 varchar(11),
    AQR_QT_ERROS int4,
    AQR_QT_TAGS int4,
    AQR_IB_ENVIO_REL char(1),
    AQR_CD_STA int4 not null,
    AQR_QT_TAM_ARQ int8,
    AQR_CD_TP_ARQ varchar(1),
    AQR_CD_TP_DOC int4 not null,
    AQR_CD_TP_DOC_REDIREC int4,
    AQR_TO_CLIENTES int4,
    AQR_CD_TP_FUNDO int4,
    AQR_VL_CART numeric(19, 2),
    DRE_ID int4,
    IFN_CD_CNPJ int4,
    primary key (AQR_ID)
);

comment on table SC2.AQR_ARQUIVO_RECEBIDO is
    '/NOME: Arquivo recebido.
/FUNÇÃO: Tabela de arquivos recebidos.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.CAG_CORRECAO_AGREGADO (
    CAG_ID int4 not null,
    CAG_CD_CARAC_ESP varchar(255),
    CAG_CD_CLASS varchar(255),
    CAG_CD_TP_CTRL varchar(255),
    CAG_CD_DESEMP_OP varchar(255),
    CAG_CD_FAIXA_VLR varchar(255),
    CAG_VL_VENC_110 numeric(19, 2),
    CAG_VL_VENC_120 numeric(19, 2),
    CAG_VL_VENC_130 numeric(19, 2),
    CAG_VL_VENC_140 numeric(19, 2),
    CAG_VL_VENC_150 numeric(19, 2),
    CAG_VL_VENC_160 numeric(19, 2),
    CAG_VL_VENC_165 numeric(19, 2),
    CAG_VL_VENC_170 numeric(19, 2),
    CAG_VL_VENC_175 numeric(19, 2),
    CAG_VL_VENC_180 numeric(19, 2),
    CAG_VL_VENC_190 numeric(19, 2),
    CAG_VL_VENC_199 numeric(19, 2),
    CAG_VL_VENC_20 numeric(19, 2),
    CAG_VL_VENC_205 numeric(19, 2),
    CAG_VL_VENC_210 numeric(19, 2),
    CAG_VL_VENC_220 numeric(19, 2),
    CAG_VL_VENC_230 numeric(19, 2),
    CAG_VL_VENC_240 numeric(19, 2),
    CAG_VL_VENC_245 numeric(19, 2),
    CAG_VL_VENC_250 numeric(19, 2),
    CAG_VL_VENC_255 numeric(19, 2),
    CAG_VL_VENC_260 numeric(19, 2),
    CAG_VL_VENC_270 numeric(19, 2),
    CAG_VL_VENC_280 numeric(19, 2),
    CAG_VL_VENC_290 numeric(19, 2),
    CAG_VL_VENC_310 numeric(19, 2),
    CAG_VL_VENC_320 numeric(19, 2),
    CAG_VL_VENC_330 numeric(19, 2),
    CAG_VL_VENC_40 numeric(19, 2),
    CAG_VL_VENC_60 numeric(19, 2),
    CAG_VL_VENC_80 numeric(19, 2),
    CAG_CD_LOCALIZ varchar(255),
    CAG_CD_MOD varchar(255),
    CAG_CD_NAT varchar(255),
    CAG_QT_CLI int4,
    CAG_QT_OPE int4,
    CAG_CD_ORIGEM_REC varchar(255),
    CAG_IB_PRZ_PROV char(1),
    CAG_VL_PROV_CONST numeric(19, 2),
    CAG_IB_GERADO varchar(255),
    CAG_CD_TP_CLI varchar(255),
    CAG_VL_TOTAL numeric(19, 2),
    CAG_IB_VINC_ME char(1),
    AGR_ID int4,
    DTB_CD int4 not null,
    CAG_DH_ATUALIZACAO timestamp,
    CAG_NM_OPERADOR_ATUALIZACAO varchar(255),
    CAG_CD_TP_ATUALZ varchar(255),
    DRE_ID int8,
    AQR_ID int4 not null,
    primary key (CAG_ID)
);

comment on table SC2.CAG_CORRECAO_AGREGADO is
    '/NOME: Agregados.
/FUNÇÃO: Tabela de agregados.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.CCL_CORRECAO_CLIENTE (
    CCL_ID int8 not null,
    CCL_IB_AUTORIZACAO char(1),
    CCL_CD_CLASS varchar(255),
    IFN_CD_CNPJ int4,
    CCL_CD_CONG_ECON varchar(255),
    CCL_CD_CLIENTE_EXT varchar(255),
    CCL_CD_CLIENTE varchar(255),
    CCL_CD_TP_CTRL varchar(255),
    CCL_VL_FAT_ANUAL numeric(19, 2),
    CCL_ID_LIDER_BR varchar(255),
    CCL_CD_PAIS varchar(255),
    CCL_DT_INI_RELACT date,
    CCL_AN_NOME varchar(255),
    CCL_CD_PORTE varchar(255),
    CCL_CD_TP_CLIENTE varchar(255),
    CCL_CD_IDENT_EXT varchar(255),
    DTB_CD int4 not null,
    ECL_ID int8,
    CCL_DH_ATUALIZACAO timestamp,
    CCL_NM_OPERADOR_ATUALIZACAO varchar(255),
    CCL_CD_TP_ATUALZ varchar(255),
    DRE_ID int8,
    AQR_ID int4 not null,
    primary key (CCL_ID)
);

comment on table SC2.CCL_CORRECAO_CLIENTE is
    '/NOME: correção de cliente.
/FUNÇÃO: Tabela de correção de cliente.
/TERMOS_RELACIONADOS:
/EXEMPLOS:
/FONTE:Sistema SCR2.';

create table SC2.CES_CORRECAO_ESTAGIO (
    CES_ID int8 not null,
    CES_DT_ALOCACAO int4,
    DRE_ID int4 not null,
    CES_CD_MOTIVO varchar(255),
    DTB_CD int4 not null,
    EIF_ID int8,
    CES_DH_ATUALIZACAO timestamp,
    CES_NM_OPERADOR_ATUALIZACAO varchar(255),
    CES_CD_TP_ATUALZ varchar(255),
    COP_ID int8,
    AQR_ID int4 not null,
    primary key (CES_ID)
);

create table SC2.CFN_CONG_FINANCEIRO (
    CFN_CD varchar(255) not null,
    CFN_NM varchar(50),
    primary key (CFN_CD)
);

comment on table SC2.CFN_CONG_FINANCEIRO is
    '/NOME: conglomerados financeiros.
/FUNÇÃO: Tabela de conglomerados.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.CGA_CORRECAO_GARANTIA (
    CGA_ID int8 not null,
    CGA_CD_IDENT varchar(255),
    CGA_DT_REAVALIACAO date,
    DRE_ID int4 not null,
    CGA_PC_COBERTURA numeric(19, 2),
    CGA_CD_TP varchar(255),
    CGA_VL_ATUAL numeric(19, 2),
    CGA_VL_ORIGINAL numeric(19, 2),
    DTB_CD int4 not null,
    GAR_ID int8,
    CGA_DH_ATUALIZACAO timestamp,
    CGA_NM_OPERADOR_ATUALIZACAO varchar(255),
    CGA_CD_TP_ATUALZ varchar(255),
    COP_ID int8 not null,
    AQR_ID int4 not null,
    primary key (CGA_ID)
);

comment on table SC2.CGA_CORRECAO_GARANTIA is
    '/NOME: Grantia Crédito.
/FUNÇÃO: Tabela de garantia de crédito.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.CIN_CORRECAO_INFORMACAO_ADICIONAL (
    CIN_ID int8 not null,
    DRE_ID int4 not null,
    CIN_CD varchar(255),
    CIN_CD_IDENT varchar(255),
    CIN_CD_TP varchar(255),
    CIN_PC numeric(19, 2),
    CIN_QT_REG int4,
    CIN_VL numeric(19, 2),
    DTB_CD int4 not null,
    INF_ID int8,
    CIN_DH_ATUALIZACAO timestamp,
    CIN_NM_OPERADOR_ATUALIZACAO varchar(255),
    CIN_CD_TP_ATUALZ varchar(255),
    COP_ID int4 not null,
    AQR_ID int4 not null,
    primary key (CIN_ID)
);

comment on table SC2.CIN_CORRECAO_INFORMACAO_ADICIONAL is
    '/NOME: Correção Informação Adicional.
/FUNÇÃO: Tabela de Informação Adicional.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.COP_CORRECAO_OPERACAO (
    COP_ID int8 not null,
    COP_CD_CARAC_ESP varchar(255),
    COP_CD_CEP varchar(255),
    COP_CD_CLASS varchar(255),
    COP_CD_DET_CLI_PJ varchar(255),
    COP_CD_CNPJ int4,
    COP_CD_CLIENTE varchar(255),
    COP_CD_CONTR varchar(255),
    COP_CD_CONTA_COSIF varchar(255),
    COP_DT_CONTR date,
    COP_DT_VENC date,
    COP_QT_DIAS_ATRASO int4,
    DRE_ID int4,
    COP_PC_FATOR_POND_RISCO numeric(19, 2),
    COP_VL_VENC_110 numeric(19, 2),
    COP_VL_VENC_120 numeric(19, 2),
    COP_VL_VENC_130 numeric(19, 2),
    COP_VL_VENC_140 numeric(19, 2),
    COP_VL_VENC_150 numeric(19, 2),
    COP_VL_VENC_160 numeric(19, 2),
    COP_VL_VENC_165 numeric(19, 2),
    COP_VL_VENC_170 numeric(19, 2),
    COP_VL_VENC_175 numeric(19, 2),
    COP_VL_VENC_180 numeric(19, 2),
    COP_VL_VENC_190 numeric(19, 2),
    COP_VL_VENC_199 numeric(19, 2),
    COP_VL_VENC_20 numeric(19, 2),
    COP_VL_VENC_205 numeric(19, 2),
    COP_VL_VENC_210 numeric(19, 2),
    COP_VL_VENC_220 numeric(19, 2),
    COP_VL_VENC_230 numeric(19, 2),
    COP_VL_VENC_240 numeric(19, 2),
    COP_VL_VENC_245 numeric(19, 2),
    COP_VL_VENC_250 numeric(19, 2),
    COP_VL_VENC_255 numeric(19, 2),
    COP_VL_VENC_260 numeric(19, 2),
    COP_VL_VENC_270 numeric(19, 2),
    COP_VL_VENC_280 numeric(19, 2),
    COP_VL_VENC_290 numeric(19, 2),
    COP_VL_VENC_310 numeric(19, 2),
    COP_VL_VENC_320 numeric(19, 2),
    COP_VL_VENC_330 numeric(19, 2),
    COP_VL_VENC_40 numeric(19, 2),
    COP_VL_VENC_60 numeric(19, 2),
    COP_VL_VENC_80 numeric(19, 2),
    COP_CD_HASH_OPER int8,
    COP_CD_INDX varchar(255),
    COP_IB_SAIDA char(1),
    COP_CD_IPOC varchar(255),
    COP_CD_MET_VALORACAO varchar(255),
    COP_CD_MOD varchar(255),
    COP_CD_NAT varchar(255),
    COP_IB_INFO_NEG char(1),
    COP_CD_ORIGEM_REC varchar(255),
    COP_PC_INDX numeric(19, 2),
    COP_VL_PROV_CONSTT numeric(19, 2),
    COP_VL_SALDO_DEVEDOR numeric(19, 2),
    COP_PC_TAX_EFT numeric(19, 2),
    COP_CD_TP_CLIENTE varchar(255),
    COP_PC_TJEO numeric(19, 2),
    COP_VL_CONTABIL numeric(19, 2),
    COP_VL_CONTRATADO numeric(19, 2),
    COP_VL_CUSTO_AMORT numeric(19, 2),
    COP_CD_VAR_CAMB varchar(255),
    DTB_CD int4 not null,
    COP_CD_CON_CATEGORIA_CONTABIL varchar(2),
    COP_CD_CON_QTD_INSTRUMENTO int4,
    COP_VL_CON_CUSTO_AMORTIZACAO numeric(19, 2),
    COP_VL_CON_VALOR_MERCADO numeric(19, 2),
    COP_IB_CON_PD_EST_1 char(1),
    COP_CD_CON_CART_PROV_MIN varchar(2),
    COP_CD_CON_CLAS_CONTABIL int4,
    COP_CD_CON_EST_INST_FIN int4,
    COP_CD_CON_QTD_INST int4,
    COP_VL_CON_REND_MES numeric(19, 2),
    COP_IB_CON_TRAT_RISC char(1),
    COP_PC_CON_TJE numeric(19, 2),
    COP_VL_CON_VLR_CONT_BR numeric(19, 2),
    COP_VL_CON_VLR_JUSTO numeric(19, 2),
    COP_VL_CON_VLR_PERDA_ACUM numeric(19, 2),
    EOP_ID int8,
    COP_DH_ATUALIZACAO timestamp,
    COP_NM_OPERADOR_ATUALIZACAO varchar(255),
    COP_CD_TP_ATUALZ varchar(255),
    COP_DT_SIC_BONUS_REBATE date,
    COP_CD_SIC_ORDEM int4,
    COP_DS_SIC_REF_BACEN varchar(11),
    COP_CD_SIC_SITUACAO varchar(2),
    COP_CD_SIC_BONUS_REBATE varchar(2),
    COP_VL_SIC_BONUS_REBATE numeric(19, 2),
    COP_VL_SIC_SALDO_TOT numeric(19, 2),
    COP_VL_SIC_SALDO_VINC numeric(19, 2),
    CCL_ID int4,
    AQR_ID int4 not null,
    primary key (COP_ID)
);

comment on table SC2.COP_CORRECAO_OPERACAO is
    '/NOME: Correção Operação.
/FUNÇÃO: Tabela de correção.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.CPE_CORRECAO_PERDA (
    CPE_ID int8 not null,
    DRE_ID int4 not null,
    CPE_CD_MOTIVO int4,
    CPE_VL_VALOR_PERDA numeric(19, 2),
    DTB_CD int4 not null,
    CPE_DH_ATUALIZACAO timestamp,
    CPE_NM_OPERADOR_ATUALIZACAO varchar(255),
    CPE_CD_TP_ATUALZ varchar(255),
    PIF_ID int8,
    COP_ID int8,
    AQR_ID int4 not null,
    primary key (CPE_ID)
);

create table SC2.CSI_CONFIGURACAO_SISTEMA (
    CSI_ID int4 not null,
    CSI_DH_ATUALIZACAO timestamp not null,
    CSI_DT_VERIFICAR_COSIF date not null,
    CSI_QT_DIAS_ANALISE_INDICIO int4 not null,
    CSI_QT_DIAS_ANALISE_RESPOSTA int4 not null,
    CSI_QT_DIAS_RESPOSTA int4 not null,
    primary key (CSI_ID)
);

create table SC2.CVQ_CADASTRO_VERIFICACOES_QUALIDADE (
    CVQ_ID int4 not null,
    CVQ_CD_REGRA varchar(255) not null,
    CVQ_DS_COMENTARIO_INTERNO varchar(255),
    CVQ_DT_FIM date,
    CVQ_DT_INICIO date not null,
    CVQ_DS varchar(255) not null,
    CVQ_DS_DIVERGENCIA varchar(255),
    CVQ_DS_DOC_CAMPO varchar(255) not null,
    CVQ_DS_EQUIPE varchar(255),
    CVQ_CD_DTB_APLICADA varchar(255),
    CVQ_DS_ESCOPO varchar(255),
    CVQ_DS_FUND_NORMATIVO varchar(255),
    CVQ_CD_MOMENTO_VERIFICACAO int4,
    CVQ_NM varchar(255) not null,
    CVQ_DS_OBSERVACAO varchar(255),
    CVQ_DS_REL_DETALHAMENTO_ID varchar(255),
    CVQ_DS_REL_RESUMO_ID varchar(255),
    CVQ_NM_SERVIDOR varchar(255),
    CVQ_CD_STATUS int4 not null,
    CVQ_CD_GRAVIDADE varchar(1),
    CVQ_CD_TIPO_VERIFICACAO int4,
    primary key (CVQ_ID)
);

create table SC2.DEN_DISPENSA_ENVIO (
    DEN_ID int4 not null,
    DEN_DH_ATUALIZACAO timestamp not null,
    DEN_AM_DTB_FIM int4,
    DEN_AM_DTB_INI int4 not null,
    DEN_NM_OPERADOR_ATUALIZACAO varchar(255) not null,
    IFN_CD_CNPJ int4 not null,
    primary key (DEN_ID)
);

create table SC2.DRE_DOC_RESULTANTE (
    DRE_ID int4 not null,
    DTB_CD int4,
    DRE_CD_STA int4 not null,
    DRE_CD_STA_DW int4,
    DRE_CD_STA_DW_TD int4,
    DRE_CD_TP_DOC int4 not null,
    DRE_DH_ATUALIZ timestamp not null,
    DRE_DT_LIMITE date,
    DRE_VL_PRV_CART numeric(19, 2),
    DRE_VL_TOT_CART numeric(19, 2),
    DRE_ST_VALID_COSIF varchar(1),
    DRE_ST_VALID_SAIDA varchar(1),
    DRE_CD_REMESSA int4,
    DRE_TO_CLIENTES int4,
    IFN_CD_CNPJ int4,
    primary key (DRE_ID)
);

comment on table SC2.DRE_DOC_RESULTANTE is
    '/NOME: Documento resultante.
/FUNÇÃO: Tabela de documentos.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.DTB_DATA_BASE (
    DTB_CD int4 not null,
    DTB_CD_STATUS_PARTICAO int4,
    DTB_QT_IFS_ESPER int4,
    DTB_QT_IFS_PROC int4,
    DTB_PC_IFS_PROC numeric(5, 0),
    DTB_PC_VOL_PROC numeric(5, 0),
    DTB_VL_ESPERADO numeric(19, 2),
    DTB_VL_PROCESSADO numeric(5, 0),
    DTB_DH_ATUALIZACAO varchar(26),
    DTB_DH_EXTRACAO varchar(255),
    primary key (DTB_CD)
);

create table SC2.ECC_EVOLUCAO_CLIENTE_CAP (
    ECC_ID int8 not null,
    ECC_VL_AVENCER numeric(19, 2),
    ECC_CD_CLIENTE varchar(255),
    DTB_CD int4 not null,
    ECC_VL_COOBRIG numeric(19, 2),
    ECC_VL_CRED_LIBERAR numeric(19, 2),
    ECC_IB_INFO_NEG bool,
    ECC_VL_LIM_CREDITO numeric(19, 2),
    ECC_VL_PREJUIZO numeric(19, 2),
    ECC_VL_REPAS_INTERF numeric(19, 2),
    ECC_VL_RISCO_INDIRETO numeric(19, 2),
    ECC_CD_TP_CLIENTE varchar(1) not null,
    ECC_VL_VENCIDO numeric(19, 2),
    DRE_ID int4 not null,
    IFN_CD_CNPJ int4 not null,
    primary key (ECC_ID)
);

create table SC2.ECL_EVOLUCAO_CLIENTE (
    DTB_CD int4 not null,
    ECL_ID int8 not null,
    ECL_IB_AUTORIZACAO char(1),
    ECL_CD_CLASS varchar(2),
    IFN_CD_CNPJ int4 not null,
    ECL_CD_CONG_ECON varchar(10),
    ECL_CD_CLIENTE_EXT varchar(20),
    ECL_CD_CLIENTE varchar(14) not null,
    ECL_CD_TP_CTRL varchar(2),
    ECL_VL_FAT_ANUAL numeric(19, 2),
    ECL_ID_LIDER_BR varchar(8),
    ECL_CD_PAIS varchar(3),
    ECL_DT_INI_RELACT date,
    ECL_AN_NOME varchar(40),
    ECL_CD_PORTE varchar(1),
    ECL_CD_TP_CLIENTE varchar(1) not null,
    ECL_CD_IDENT_EXT varchar(2),
    DRE_ID int4 not null,
    primary key (DTB_CD, ECL_ID)
);

comment on table SC2.ECL_EVOLUCAO_CLIENTE is
    '/NOME: evolução cliente.
/FUNÇÃO: Tabela de evolução cliente.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.EIF_ESTAGIO_INSTRUMENTO_FINANCEIRO (
    DTB_CD int4 not null,
    EIF_ID int8 not null,
    EIF_DT_ALOCACAO int4,
    DRE_ID int4 not null,
    EIF_CD_MOTIVO varchar(3),
    EOP_ID int8 not null,
    primary key (DTB_CD, EIF_ID)
);

create table SC2.EOP_EVOLUCAO_OPERACAO (
    DTB_CD int4 not null,
    EOP_ID int8 not null,
    EOP_CD_CARAC_ESP varchar(40),
    EOP_CD_CEP varchar(255),
    EOP_CD_CLASS varchar(2) not null,
    EOP_CD_DET_CLI_PJ varchar(14),
    EOP_CD_CNPJ int4 not null,
    EOP_CD_CLIENTE varchar(14) not null,
    EOP_CD_CONTR varchar(40) not null,
    EOP_CD_CONTA_COSIF varchar(255),
    EOP_DT_CONTR date,
    EOP_DT_VENC date,
    EOP_QT_DIAS_ATRASO int4,
    DRE_ID int4 not null,
    EOP_PC_FATOR_POND_RISCO numeric(11, 7),
    EOP_VL_VENC_110 numeric(19, 2),
    EOP_VL_VENC_120 numeric(19, 2),
    EOP_VL_VENC_130 numeric(19, 2),
    EOP_VL_VENC_140 numeric(19, 2),
    EOP_VL_VENC_150 numeric(19, 2),
    EOP_VL_VENC_160 numeric(19, 2),
    EOP_VL_VENC_165 numeric(19, 2),
    EOP_VL_VENC_170 numeric(19, 2),
    EOP_VL_VENC_175 numeric(19, 2),
    EOP_VL_VENC_180 numeric(19, 2),
    EOP_VL_VENC_190 numeric(19, 2),
    EOP_VL_VENC_199 numeric(19, 2),
    EOP_VL_VENC_20 numeric(19, 2),
    EOP_VL_VENC_205 numeric(19, 2),
    EOP_VL_VENC_210 numeric(19, 2),
    EOP_VL_VENC_220 numeric(19, 2),
    EOP_VL_VENC_230 numeric(19, 2),
    EOP_VL_VENC_240 numeric(19, 2),
    EOP_VL_VENC_245 numeric(19, 2),
    EOP_VL_VENC_250 numeric(19, 2),
    EOP_VL_VENC_255 numeric(19, 2),
    EOP_VL_VENC_260 numeric(19, 2),
    EOP_VL_VENC_270 numeric(19, 2),
    EOP_VL_VENC_280 numeric(19, 2),
    EOP_VL_VENC_290 numeric(19, 2),
    EOP_VL_VENC_310 numeric(19, 2),
    EOP_VL_VENC_320 numeric(19, 2),
    EOP_VL_VENC_330 numeric(19, 2),
    EOP_VL_VENC_40 numeric(19, 2),
    EOP_VL_VENC_60 numeric(19, 2),
    EOP_VL_VENC_80 numeric(19, 2),
    EOP_CD_HASH_OPER int8,
    EOP_CD_INDX varchar(2),
    EOP_IB_SAIDA char(1),
    EOP_CD_IPOC varchar(67),
    EOP_CD_MET_VALORACAO varchar(2),
    EOP_CD_MOD varchar(4) not null,
    EOP_CD_NAT varchar(2),
    EOP_IB_INFO_NEG char(1),
    EOP_CD_ORIGEM_REC varchar(4),
    EOP_PC_INDX numeric(11, 7),
    EOP_VL_PROV_CONSTT numeric(19, 2),
    EOP_VL_SALDO_DEVEDOR numeric(19, 2),
    EOP_PC_TAX_EFT numeric(11, 7),
    EOP_CD_TP_CLIENTE varchar(1) not null,
    EOP_PC_TJEO numeric(11, 7),
    EOP_VL_CONTABIL numeric(19, 2),
    EOP_VL_CONTRATADO numeric(19, 2),
    EOP_VL_CUSTO_AMORT numeric(19, 2),
    EOP_CD_VAR_CAMB varchar(3),
    EOP_CD_CON_CATEGORIA_CONTABIL varchar(2),
    EOP_CD_CON_QTD_INSTRUMENTO int4,
    EOP_VL_CON_CUSTO_AMORTIZACAO numeric(19, 2),
    EOP_VL_CON_VALOR_MERCADO numeric(19, 2),
    EOP_IB_CON_PD_EST_1 char(1),
    EOP_CD_CON_CART_PROV_MIN varchar(2),
    EOP_CD_CON_CLAS_CONTABIL int4,
    EOP_CD_CON_EST_INST_FIN int4,
    EOP_CD_CON_QTD_INST int4,
    EOP_VL_CON_REND_MES numeric(19, 2),
    EOP_IB_CON_TRAT_RISC char(1),
    EOP_PC_CON_TJE numeric(19, 2),
    EOP_VL_CON_VLR_CONT_BR numeric(19, 2),
    EOP_VL_CON_VLR_JUSTO numeric(19, 2),
    EOP_VL_CON_VLR_PERDA_ACUM numeric(19, 2),
    ECL_ID int8 not null,
    EOP_DT_SIC_BONUS_REBATE date,
    EOP_CD_SIC_ORDEM int4,
    EOP_DS_SIC_REF_BACEN varchar(11),
    EOP_CD_SIC_SITUACAO varchar(2),
    EOP_CD_SIC_BONUS_REBATE varchar(2),
    EOP_VL_SIC_BONUS_REBATE numeric(19, 2),
    EOP_VL_SIC_SALDO_TOT numeric(19, 2),
    EOP_VL_SIC_SALDO_VINC numeric(19, 2),
    primary key (DTB_CD, EOP_ID)
);

comment on table SC2.EOP_EVOLUCAO_OPERACAO is
    '/NOME: evolução operação.
/FUNÇÃO: Tabela de evolução operação.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.ERV_ERRO_VALIDACAO (
    ERV_ID int4 not null,
    ERV_DS_TEXTO varchar(900) not null,
    ERV_DS_REGRA varchar(3) not null,
    ERV_IB_SINALIZADO_CRD int4,
    ERV_CD_TP int4 not null,
    AQR_ID int4,
    primary key (ERV_ID)
);

comment on table SC2.ERV_ERRO_VALIDACAO is
    '/NOME: erro de validação.
/FUNÇÃO: Tabela de erro de validação.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.GAR_GARANTIA_CREDITO (
    DTB_CD int4 not null,
    GAR_ID int8 not null,
    GAR_CD_IDENT varchar(14),
    GAR_DT_REAVALIACAO date,
    DRE_ID int4 not null,
    GAR_PC_COBERTURA numeric(5, 0),
    GAR_CD_TP varchar(4),
    GAR_VL_ATUAL numeric(19, 2),
    GAR_VL_ORIGINAL numeric(19, 2),
    EOP_ID int8 not null,
    primary key (DTB_CD, GAR_ID)
);

create table SC2.GEI_GESTAO_INDICIO (
    GEI_ID int4 not null,
    GEI_DH_ATUALIZACAO timestamp not null,
    GEI_DH_INCLUSAO timestamp not null,
    GEI_DT_ULTIMO_EVENTO date,
    GEI_IB_LIDO int4 not null,
    GEI_DT_PRAZO_ANALISE_INDICIO date not null,
    GEI_DT_PRAZO_ANALISE_RESPOSTA date,
    GEI_DT_PRAZO_RESPOSTA date,
    GEI_CD_PROT_DETALHA_REGRA_Q varchar(255),
    GEI_CD_TP_SITUACAO int4 not null,
    GEI_CD_TP_INDICIO int4 not null,
    GEI_CD_ULTIMO_EVENTO int4,
    GEI_CD_TP_VALIDACAO int4 not null,
    DRE_ID int4 not null,
    ITN_ID int4,
    primary key (GEI_ID)
);

create table SC2.GRP_GRUPO_IPOCS (
    GRP_ID int8 not null,
    DTB_CD int4 not null,
    DRE_ID int4 not null,
    EOP_ID int8 not null,
    GRP_CD_HASH_OPER int8,
    GRP_CD_IPOC varchar(255),
    GRP_CD_TP int4,
    primary key (GRP_ID)
);

create table SC2.HPD_HISTORICO_PROCESSAMENTO_DOCS (
    HPD_ID int4 not null,
    DTB_CD int4,
    HPD_DH_INCLUSAO timestamp not null,
    HPD_CD_STA_ENTIDADE int4 not null,
    HPD_CD_REMESSA int4,
    HPD_CD_TP_DOC int4 not null,
    HPD_CD_TP_ENTIDADE int4 not null,
    AQR_ID int4,
    DRE_ID int4,
    GEI_ID int4,
    IFN_CD_CNPJ int4 not null,
    primary key (HPD_ID)
);

create table SC2.HPR_HISTORICO_PROCESSAMENTO (
    HPR_ID int4 not null,
    DTB_CD int4,
    HPR_DH_INCLUSAO timestamp not null,
    HPR_CD_STA_ENTIDADE int4 not null,
    HPR_CD_REMESSA int4,
    HPR_CD_TP_ENTIDADE int4 not null,
    AQR_ID int4,
    GEI_ID int4,
    IFN_CD_CNPJ int4,
    DRE_ID int4,
    primary key (HPR_ID)
);

create table SC2.IFN_INST_FINANC (
    IFN_CD_CNPJ int4 not null,
    IFN_DS_CONTATO varchar(200),
    IFN_DS_EMAIL_CONTATO varchar(100),
    IFN_CD_CNPJ_ADMINISTRADORA varchar(255),
    IFN_CD_TP_FUNDO varchar(255),
    IFN_CD_GRUPO char(1),
    IFN_CD_JURISDICAO varchar(3),
    IFN_CD_SISBACEN varchar(9),
    IFN_NM varchar(200) not null,
    IFN_DS_TEL_CONTATO varchar(14),
    CFN_CD varchar(255),
    SEG_CD varchar(255),
    primary key (IFN_CD_CNPJ)
);

comment on table SC2.IFN_INST_FINANC is
    '/NOME: Instituição financeira.
/FUNÇÃO: Tabela de instituições.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.INF_INFORMACAO_ADICIONAL (
    DTB_CD int4 not null,
    INF_ID int8 not null,
    DRE_ID int4 not null,
    INF_CD varchar(67),
    INF_CD_IDENT varchar(14),
    INF_CD_TP varchar(4),
    INF_PC numeric(5, 0),
    INF_QT_REG int4,
    INF_VL numeric(19, 0),
    EOP_ID int8 not null,
    primary key (DTB_CD, INF_ID)
);

create table SC2.ITN_ITENS_AGENDAMENTO_REGRAS_POSCARGA (
    ITN_ID int4 not null,
    DTB_CD int4 not null,
    ITN_CD_REGRA varchar(255) not null,
    ITN_DH_FIM_EXECUCAO timestamp,
    ITN_DH_INICIO_EXECUCAO timestamp,
    ITN_CD_STATUS varchar(255) not null,
    AGN_ID int4,
    primary key (ITN_ID)
);

create table SC2.LSC_LOG_SINALIZACAO_CVM (
    LSC_ID int4 not null,
    LSC_CD_REQUISICAO int4 not null,
    LSC_DH_REQUISICAO timestamp not null,
    DRE_ID int4,
    primary key (LSC_ID)
);

create table SC2.MAR_MARCOS_TERMO (
    MAR_ID int4 not null,
    MAR_DS_ACOMPANHAMENTO_META varchar(255),
    MAR_CD_DTB int4 not null,
    MAR_DS_DESCRICAO varchar(255) not null,
    MAR_DS_META varchar(255) not null,
    ACO_ID int4,
    TER_ID int4,
    primary key (MAR_ID)
);

create table SC2.NEG_NEGATIVA_OPERACAO (
    NEG_ID int4 not null,
    NEG_CD_CNPJ int4 not null,
    NEG_CD_CLIENTE varchar(11) not null,
    NEG_CD_CONTR varchar(40) not null,
    EOP_CD_HASH_OPER int8 not null,
    NEG_CD_IPOC varchar(255),
    NEG_CD_MOD varchar(4) not null,
    NEG_CD_TP_CLIENTE varchar(1) not null,
    primary key (NEG_ID)
);

comment on table SC2.NEG_NEGATIVA_OPERACAO is
    '/NOME: Operações Negativadas.
/FUNÇÃO: Tabela de Operações Negativadas.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.OCI_OCORRENCIA_INDICIO (
    OCI_ID int4 not null,
    OCI_CD_INDICIO varchar(10) not null,
    OCI_DS_DIVERGENCIA varchar(2000) not null,
    OCI_IB_SINALIZADO_CRD int4,
    GEI_ID int4,
    TER_ID int4,
    primary key (OCI_ID)
);

create table SC2.OPR_OPERACAO_RECUPERACAO (
    OPR_ID int8 not null,
    OPR_CD_CONTR varchar(255),
    OPR_CD_HASH_OPER int8,
    OPR_CD_IPOC varchar(255) not null,
    OPR_CD_MOD varchar(4) not null,
    DTB_CD int4,
    REC_ID int8,
    TOR_ID int4,
    primary key (OPR_ID)
);

comment on table SC2.OPR_OPERACAO_RECUPERACAO is
    '/NOME: operação recuperação.
/FUNÇÃO: Tabela de recuperação.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.ORE_OPERACAO_RESTRICAO (
    ORE_ID int4 not null,
    ORE_CD_CNPJ int4 not null,
    ORE_CD_CLIENTE varchar(11) not null,
    ORE_CD_CONTR varchar(40) not null,
    EOP_CD_HASH_OPER int8 not null,
    ORE_CD_IPOC varchar(255),
    ORE_CD_MOD varchar(4) not null,
    ORE_CD_TP_CLIENTE varchar(1) not null,
    RLA_ID int4,
    primary key (ORE_ID)
);

comment on table SC2.ORE_OPERACAO_RESTRICAO is
    '/NOME: Operação Restrição.
/FUNÇÃO: Tabela de Operacoes Restrição.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.PAR_PARAM_ITENS_AGENDAMENTO_REGRAS_POSCARGA (
    PAR_ID_PARAM int4 not null,
    PAR_DS_CONTEUDO_PARAM varchar(255) not null,
    PAR_DS_DESCRICAO_PARAM varchar(255) not null,
    ITN_ID int4 not null,
    primary key (PAR_ID_PARAM, ITN_ID)
);

create table SC2.PIF_PERDA_INSTRUMENTO_FINANCEIRO (
    DTB_CD int4 not null,
    PIF_ID int8 not null,
    DRE_ID int4 not null,
    PIF_CD_MOTIVO int4,
    PIF_VL_VALOR_PERDA numeric(19, 2),
    EOP_ID int8 not null,
    primary key (DTB_CD, PIF_ID)
);

create table SC2.PNL_PAINEL_AVISOS (
    PNL_ID int4 not null,
    PNL_DH_DATAHORA_AVISO timestamp not null,
    PNL_CD_PERMANENTE int4 not null,
    PNL_NM_OPERADOR varchar(255) not null,
    PNL_DS_TEXTO_AVISO varchar(255) not null,
    primary key (PNL_ID)
);

create table SC2.REC_RECUPERACAO_CREDITO (
    REC_ID int8 not null,
    REC_CD_CLIENTE varchar(14) not null,
    REC_DH_CAD_CONCESSAO date,
    REC_DH_CAD_CREDITO_LIQUIDADO date,
    REC_DH_CAD_DEFERIMENTO date,
    REC_DH_CAD_FALENCIA date,
    REC_DH_CAD_HOMOLOGACAO date,
    REC_DH_CAD_INDEFERIMENTO date,
    REC_DH_CAD_NORMALIZACAO date,
    REC_DH_CAD_REQUERIMENTO date,
    REC_DH_CONCESSAO date,
    REC_DH_CREDITO_LIQUIDADO date,
    REC_DH_DEFERIMENTO date,
    REC_DH_FALENCIA date,
    REC_DH_HOMOLOGACAO date,
    REC_DH_INDEFERIMENTO date,
    REC_DH_NORMALIZACAO date,
    REC_DH_REQUERIMENTO date,
    REC_CD_TP_CLIENTE varchar(1) not null,
    IFN_CD_CNPJ int4 not null,
    TSR_ID int4 not null,
    TRE_ID int4,
    primary key (REC_ID)
);

comment on table SC2.REC_RECUPERACAO_CREDITO is
    '/NOME: recuperação.
/FUNÇÃO: Tabela de recuperação.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.REQ_RESPOSTA_QUESTIONAMENTO (
    REQ_ID int4 not null,
    REQ_DH_CADASTRO timestamp,
    REQ_AN_JUSTIFICATIVA varchar(2000),
    REQ_NM_OPERADOR_CADASTRO varchar(255),
    GEI_ID int4 not null,
    primary key (REQ_ID)
);

create table SC2.RLA_RESTRICAO_LEGAL_ADM (
    RLA_ID int4 not null,
    RLA_CD_CLIENTE varchar(14) not null,
    RLA_CD_TP_JUSTICA varchar(1),
    RLA_AN_OFICIO varchar(20),
    RLA_AN_PROCESSO varchar(20),
    RLA_AN_PROT_INCL varchar(8),
    RLA_CD_DEFEI_CONTR varchar(1),
    RLA_CD_OCULTACAO char(1),
    RLA_CD_TP_MANIFEST varchar(255),
    RLA_CD_TP_PROCESSO varchar(15),
    RLA_DS_ACAO varchar(40),
    RLA_DS_COMARCA varchar(40),
    RLA_DS_DESCRICAO varchar(4096),
    RLA_DS_FORO varchar(40),
    RLA_DS_MANDATO varchar(25),
    RLA_DS_OAB_ADV_AUT varchar(30),
    RLA_DS_OAB_ADV_REU varchar(15),
    RLA_DS_ORDEM_JUDIC varchar(25),
    RLA_DS_TRIBUNAL varchar(40),
    RLA_DS_VARA varchar(40),
    RLA_DT_BASE_REF date,
    RLA_DT_CADASTRO date,
    RLA_DT_PROTOCOLO date,
    RLA_NM_AUTOR varchar(40),
    RLA_NM_JUIZ varchar(40),
    RLA_NM_OPERADOR varchar(40),
    RLA_QT_AUTOR int4,
    RLA_SL_UF varchar(2),
    RLA_SQ_REVERSAO int4,
    RLA_CD_ESTADO int4,
    RLA_CD_TP_CLIENTE varchar(255) not null,
    RLA_CD_TP varchar(1),
    IFN_CD_CNPJ int4 not null,
    primary key (RLA_ID)
);

comment on table SC2.RLA_RESTRICAO_LEGAL_ADM is
    '/NOME: RLA_RESTRICAO_LEGAL_ADM.
/FUNÇÃO: Tabela de Restricao Legal.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.RRE_RATIFICACAO_RESTRICOES (
    RRE_ID int4 not null,
    RRE_NM_USUARIO_ATUALIZACAO varchar(255) not null,
    RRE_DH_ATUALIZ timestamp not null,
    IFN_CD_CNPJ int4 not null,
    primary key (RRE_ID)
);

comment on table SC2.RRE_RATIFICACAO_RESTRICOES is
    '/NOME: ratificacao.
/FUNÇÃO: Tabela de ratificações administrativas e legais.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.RSC_RELACIONAMENTO_REGRAS_SCR_CRD (
    RSC_ID int4 not null,
    RSC_IB_ATIVO int4 not null,
    RSC_CD_REGRA_CRD varchar(255) not null,
    RSC_CD_REGRA_SCR varchar(255) not null,
    RSC_CD_GRAVIDADE varchar(255) not null,
    primary key (RSC_ID)
);

create table SC2.RSP_RESPONSAVEL_SCR_UNICAD (
    RSP_ID int4 not null,
    IFN_CD_CNPJ int4 not null,
    RSP_CD_CPF varchar(255),
    RSP_CD_EMAIL varchar(255) not null,
    RSP_NM_USUARIO varchar(255) not null,
    RSP_CD_TIPO int4,
    primary key (RSP_ID)
);

create table SC2.SAR_SOLICITACAO_ARQUIVO_RLA (
    AQR_ID int4 not null,
    SAR_DATA_FIM timestamp,
    SAR_DATA_INICIO date,
    SAR_CD_STA int4 not null,
    primary key (AQR_ID)
);

comment on table SC2.SAR_SOLICITACAO_ARQUIVO_RLA is
    '/NOME: SAR_SOLICITACAO_ARQUIVO_RLA.
/FUNÇÃO: Tabela de solicitação de arquivos da Restricao Legal.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.SEG_SEGMENTO_IF (
    SEG_CD varchar(255) not null,
    SEG_DS varchar(255),
    primary key (SEG_CD)
);

comment on table SC2.SEG_SEGMENTO_IF is
    '/NOME: segmento if.
/FUNÇÃO: Tabela de segmento de if.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.SOL_SOLICITACAO_CLIENTE (
    AQR_ID int4 not null,
    SOL_CD_DATABASE int4,
    SOL_DH_RESP timestamp,
    SOL_PC_IF_PROC numeric(5, 0),
    SOL_PC_VLR_PROC numeric(5, 0),
    SOL_AN_PROTOCOLO varchar(11),
    SOL_CD_OPER varchar(20) not null,
    SOL_DH timestamp,
    SOL_CD_STA int4,
    SOL_CD_TP_DOC int4,
    primary key (AQR_ID)
);

comment on table SC2.SOL_SOLICITACAO_CLIENTE is
    '/NOME: solicitante cliente.
/FUNÇÃO: Tabela de solicitante cliente.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.TER_TERMO_COMPROMISSO (
    TER_ID int4 not null,
    TER_CD_APLICABILIDADE int4,
    TER_CD_REGRA varchar(255) not null,
    TER_DS_COMENTARIO_BACEN_CANCELAM varchar(255),
    TER_DS_COMENTARIO_BACEN_CONCLUSA varchar(255),
    TER_DS_COMENTARIO_INTERNO varchar(255),
    TER_DS_COMUNICADO_IF varchar(255),
    TER_CD_DTB_FIM int4,
    TER_CD_DTB_INICIO int4 not null,
    TER_DH_ACEITE timestamp,
    TER_DH_ANALISE timestamp,
    TER_DH_CANCELAMENTO timestamp,
    TER_DH_CONCLUSAO timestamp,
    TER_DH_CONFIRMA_CANCELAMENTO timestamp,
    TER_CD_DTB_CANCELAMENTO int4,
    TER_DH_CONFIRMA_CONCLUSAO timestamp,
    TER_CD_DTB_CONCLUSAO int4,
    TER_DH_REGISTRO timestamp not null,
    TER_CD_ESTADO int4,
    TER_DS_MEDIA_INCONSISTENCIA varchar(255),
    TER_NM_OPER_ACEITE varchar(255),
    TER_NM_OPER_ANALISE varchar(255),
    TER_NM_OPER_CANCELAMENTO varchar(255),
    TER_NM_OPER_CONCLUSAO varchar(255),
    TER_NM_OPER_CONFIRMA_CANCELAMETO varchar(255),
    TER_NM_OPER_CONFIRMA_CONCLUSAO varchar(255),
    TER_NM_OPER_REGISTRO varchar(255),
    TER_DS_PROC_ACEITACAO varchar(255),
    TER_DS_PROC_INTERNO varchar(255),
    TER_DS_RESPOSTA_IF varchar(255),
    TER_CD_ACEITE_IF int4,
    TER_CD_VISUALIZACAO_IF int4,
    TER_CD_TIPO int4 not null,
    TER_CD_DTB_FIM_VIGENCIA int4,
    TER_CD_DTB_INI_VIGENCIA int4,
    IFN_CD_CNPJ int4 not null,
    primary key (TER_ID)
);

create table SC2.TOR_TIPO_OPER_RECUPERACAO (
    TOR_ID int4 not null,
    TOR_DS varchar(255),
    primary key (TOR_ID)
);

comment on table SC2.TOR_TIPO_OPER_RECUPERACAO is
    '/NOME: tipo de operação de recuperação if.
/FUNÇÃO: Tabela de tipos de recuperação.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.TRE_TIPO_RECUPERACAO (
    TRE_ID int4 not null,
    TRE_DS varchar(255),
    primary key (TRE_ID)
);

comment on table SC2.TRE_TIPO_RECUPERACAO is
    '/NOME: tipo de recuperação if.
/FUNÇÃO: Tabela de tipos de recuperação.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table SC2.TSR_TIPO_SITUACAO_REC (
    TSR_ID int4 not null,
    TSR_DS varchar(255),
    primary key (TSR_ID)
);

comment on table SC2.TSR_TIPO_SITUACAO_REC is
    '/NOME: tipo de recuperação if.
/FUNÇÃO: Tabela de tipos de recuperação.
/TERMOS_RELACIONADOS: Log.
/EXEMPLOS: n/a.
/FONTE:Sistema SCR2.';

create table sc2.INS_INSTITUICAO_PARTICIPANTE_TERMO (
    TER_ID int4 not null,
    IFN_CD_CNPJ int4 not null,
    primary key (TER_ID, IFN_CD_CNPJ)
);

alter table SC2.ACO_ACAO_TERMO 
    add constraint IRTERACO 
    foreign key (TER_ID) 
    references SC2.TER_TERMO_COMPROMISSO;

alter table SC2.AGR_AGREGADO 
    add constraint FK2055CD31FB6A63AC 
    foreign key (DRE_ID) 
    references SC2.DRE_DOC_RESULTANTE;

alter table SC2.AIF_AUTORIZACAO_IF 
    add constraint FKE42F4DB96B0CD9E9 
    foreign key (IFN_CD_CNPJ_AUTORIZADA) 
    references SC2.IFN_INST_FINANC;

alter table SC2.AIF_AUTORIZACAO_IF 
    add constraint FKE42F4DB93D4F3B4A 
    foreign key (IFN_CD_CNPJ) 
    references SC2.IFN_INST_FINANC;

alter table SC2.ANI_ANALISE_INDICIO 
    add constraint FK173C13803181B365 
    foreign key (GEI_ID) 
    references SC2.GEI_GESTAO_INDICIO;

alter table SC2.ANQ_ANALISE_QUESTIONAMENTO 
    add constraint FK4BAEBECD3181B365 
    foreign key (GEI_ID) 
    references SC2.GEI_GESTAO_INDICIO;

alter table SC2.AOP_AGREGADO_OPERACAO 
    add constraint FKB8DE71E2AA6F03A9 
    foreign key (DTB_CD, ECL_ID) 
    references SC2.ECL_EVOLUCAO_CLIENTE;

alter table SC2.APC_APLICACAO_CRITICA 
    add constraint IRCVQAPC 
    foreign key (CVQ_ID) 
    references SC2.CVQ_CADASTRO_VERIFICACOES_QUALIDADE;

alter table SC2.AQR_ARQUIVO_RECEBIDO 
    add constraint FK1CBD4856FB6A63AC 
    foreign key (DRE_ID) 
    references SC2.DRE_DOC_RESULTANTE;

alter table SC2.AQR_ARQUIVO_RECEBIDO 
    add constraint FK1CBD48563D4F3B4A 
    foreign key (IFN_CD_CNPJ) 
    references SC2.IFN_INST_FINANC;

alter table SC2.CAG_CORRECAO_AGREGADO 
    add constraint FK1120398FFB6A63AC 
    foreign key (DRE_ID) 
    references SC2.DRE_DOC_RESULTANTE;

alter table SC2.CAG_CORRECAO_AGREGADO 
    add constraint FK1120398F9AC65479 
    foreign key (DTB_CD, AGR_ID) 
    references SC2.AGR_AGREGADO;

alter table SC2.CAG_CORRECAO_AGREGADO 
    add constraint FK1120398F3BF1B177 
    foreign key (AQR_ID) 
    references SC2.AQR_ARQUIVO_RECEBIDO;

alter table SC2.CAG_CORRECAO_AGREGADO 
    add constraint FK1120398F387AC9A7 
    foreign key (AQR_ID) 
    references SC2.AQR_ARQUIVO_RECEBIDO;

alter table SC2.CCL_CORRECAO_CLIENTE 
    add constraint FKFD57C786AA6F03A9 
    foreign key (DTB_CD, ECL_ID) 
    references SC2.ECL_EVOLUCAO_CLIENTE;

alter table SC2.CCL_CORRECAO_CLIENTE 
    add constraint FKFD57C786FB6A63AC 
    foreign key (DRE_ID) 
    references SC2.DRE_DOC_RESULTANTE;

alter table SC2.CCL_CORRECAO_CLIENTE 
    add constraint FKFD57C7863BF1B177 
    foreign key (AQR_ID) 
    references SC2.AQR_ARQUIVO_RECEBIDO;

alter table SC2.CCL_CORRECAO_CLIENTE 
    add constraint FKFD57C786387AC9A7 
    foreign key (AQR_ID) 
    references SC2.AQR_ARQUIVO_RECEBIDO;

alter table SC2.CES_CORRECAO_ESTAGIO 
    add constraint FK6F01323962F67783 
    foreign key (COP_ID) 
    references SC2.COP_CORRECAO_OPERACAO;

alter table SC2.CES_CORRECAO_ESTAGIO 
    add constraint FK6F0132393BF1B177 
    foreign key (AQR_ID) 
    references SC2.AQR_ARQUIVO_RECEBIDO;

alter table SC2.CES_CORRECAO_ESTAGIO 
    add constraint FK6F013239AF203D9D 
    foreign key (DTB_CD, EIF_ID) 
    references SC2.EIF_ESTAGIO_INSTRUMENTO_FINANCEIRO;

alter table SC2.CGA_CORRECAO_GARANTIA 
    add constraint FKDE99B76CA6DD90B4 
    foreign key (DTB_CD, GAR_ID) 
    references SC2.GAR_GARANTIA_CREDITO;

alter table SC2.CGA_CORRECAO_GARANTIA 
    add constraint FKDE99B76C62F67783 
    foreign key (COP_ID) 
    references SC2.COP_CORRECAO_OPERACAO;

alter table SC2.CGA_CORRECAO_GARANTIA 
    add constraint FKDE99B76C3BF1B177 
    foreign key (AQR_ID) 
    references SC2.AQR_ARQUIVO_RECEBIDO;

alter table SC2.CGA_CORRECAO_GARANTIA 
    add constraint FKDE99B76C387AC9A7 
    foreign key (AQR_ID) 
    references SC2.AQR_ARQUIVO_RECEBIDO;

alter table SC2.CIN_CORRECAO_INFORMACAO_ADICIONAL 
    add constraint FKD43ABB40FD4A34D0 
    foreign key (DTB_CD, INF_ID) 
    references SC2.INF_INFORMACAO_ADICIONAL;

alter table SC2.CIN_CORRECAO_INFORMACAO_ADICIONAL 
    add constraint FKD43ABB4062F67783 
    foreign key (COP_ID) 
    references SC2.COP_CORRECAO_OPERACAO;

alter table SC2.CIN_CORRECAO_INFORMACAO_ADICIONAL 
    add constraint FKD43ABB403BF1B177 
    foreign key (AQR_ID) 
    references SC2.AQR_ARQUIVO_RECEBIDO;

alter table SC2.CIN_CORRECAO_INFORMACAO_ADICIONAL 
    add constraint FKD43ABB40387AC9A7 
    foreign key (AQR_ID) 
    references SC2.AQR_ARQUIVO_RECEBIDO;

alter table SC2.COP_CORRECAO_OPERACAO 
    add constraint FK6BE56A6A297CA3C3 
    foreign key (DTB_CD, EOP_ID) 
    references SC2.EOP_EVOLUCAO_OPERACAO;

alter table SC2.COP_CORRECAO_OPERACAO 
    add constraint FK6BE56A6A374CBC11 
    foreign key (CCL_ID) 
    references SC2.CCL_CORRECAO_CLIENTE;

alter table SC2.COP_CORRECAO_OPERACAO 
    add constraint FK6BE56A6A3BF1B177 
    foreign key (AQR_ID) 
    references SC2.AQR_ARQUIVO_RECEBIDO;

alter table SC2.COP_CORRECAO_OPERACAO 
    add constraint FK6BE56A6A387AC9A7 
    foreign key (AQR_ID) 
    references SC2.AQR_ARQUIVO_RECEBIDO;

alter table SC2.CPE_CORRECAO_PERDA 
    add constraint FKAB3557DA62F67783 
    foreign key (COP_ID) 
    references SC2.COP_CORRECAO_OPERACAO;

alter table SC2.CPE_CORRECAO_PERDA 
    add constraint FKAB3557DA3D2B7835 
    foreign key (DTB_CD, PIF_ID) 
    references SC2.PIF_PERDA_INSTRUMENTO_FINANCEIRO;

alter table SC2.CPE_CORRECAO_PERDA 
    add constraint FKAB3557DA3BF1B177 
    foreign key (AQR_ID) 
    references SC2.AQR_ARQUIVO_RECEBIDO;

alter table SC2.DEN_DISPENSA_ENVIO 
    add constraint FKD6E732DF3D4F3B4A 
    foreign key (IFN_CD_CNPJ) 
    references SC2.IFN_INST_FINANC;

alter table SC2.DRE_DOC_RESULTANTE 
    add constraint FKA75B64A3D4F3B4A 
    foreign key (IFN_CD_CNPJ) 
    references SC2.IFN_INST_FINANC;

alter table SC2.ECC_EVOLUCAO_CLIENTE_CAP 
    add constraint FK951B232FB6A63AC 
    foreign key (DRE_ID) 
    references SC2.DRE_DOC_RESULTANTE;

alter table SC2.ECC_EVOLUCAO_CLIENTE_CAP 
    add constraint FK951B2323D4F3B4A 
    foreign key (IFN_CD_CNPJ) 
    references SC2.IFN_INST_FINANC;

alter table SC2.ECL_EVOLUCAO_CLIENTE 
    add constraint FK432DE9D6FB6A63AC 
    foreign key (DRE_ID) 
    references SC2.DRE_DOC_RESULTANTE;

alter table SC2.EIF_ESTAGIO_INSTRUMENTO_FINANCEIRO 
    add constraint FK24C360D297CA3C3 
    foreign key (DTB_CD, EOP_ID) 
    references SC2.EOP_EVOLUCAO_OPERACAO;

alter table SC2.EOP_EVOLUCAO_OPERACAO 
    add constraint FKE0D3921AAA6F03A9 
    foreign key (DTB_CD, ECL_ID) 
    references SC2.ECL_EVOLUCAO_CLIENTE;

alter table SC2.ERV_ERRO_VALIDACAO 
    add constraint FKAC94690D3BF1B177 
    foreign key (AQR_ID) 
    references SC2.AQR_ARQUIVO_RECEBIDO;

alter table SC2.GAR_GARANTIA_CREDITO 
    add constraint FK1A8A3845297CA3C3 
    foreign key (DTB_CD, EOP_ID) 
    references SC2.EOP_EVOLUCAO_OPERACAO;

alter table SC2.GEI_GESTAO_INDICIO 
    add constraint FK27AF29819BBA46CC 
    foreign key (ITN_ID) 
    references SC2.ITN_ITENS_AGENDAMENTO_REGRAS_POSCARGA;

alter table SC2.GEI_GESTAO_INDICIO 
    add constraint FK27AF2981FB6A63AC 
    foreign key (DRE_ID) 
    references SC2.DRE_DOC_RESULTANTE;

alter table SC2.HPD_HISTORICO_PROCESSAMENTO_DOCS 
    add constraint FK47F54E4DFB6A63AC 
    foreign key (DRE_ID) 
    references SC2.DRE_DOC_RESULTANTE;

alter table SC2.HPD_HISTORICO_PROCESSAMENTO_DOCS 
    add constraint FK47F54E4D3BF1B177 
    foreign key (AQR_ID) 
    references SC2.AQR_ARQUIVO_RECEBIDO;

alter table SC2.HPD_HISTORICO_PROCESSAMENTO_DOCS 
    add constraint FK47F54E4D3D4F3B4A 
    foreign key (IFN_CD_CNPJ) 
    references SC2.IFN_INST_FINANC;

alter table SC2.HPD_HISTORICO_PROCESSAMENTO_DOCS 
    add constraint FK47F54E4D3181B365 
    foreign key (GEI_ID) 
    references SC2.GEI_GESTAO_INDICIO;

alter table SC2.HPR_HISTORICO_PROCESSAMENTO 
    add constraint FK38046FBFB6A63AC 
    foreign key (DRE_ID) 
    references SC2.DRE_DOC_RESULTANTE;

alter table SC2.HPR_HISTORICO_PROCESSAMENTO 
    add constraint FK38046FB3BF1B177 
    foreign key (AQR_ID) 
    references SC2.AQR_ARQUIVO_RECEBIDO;

alter table SC2.HPR_HISTORICO_PROCESSAMENTO 
    add constraint FK38046FB3D4F3B4A 
    foreign key (IFN_CD_CNPJ) 
    references SC2.IFN_INST_FINANC;

alter table SC2.HPR_HISTORICO_PROCESSAMENTO 
    add constraint FK38046FB3181B365 
    foreign key (GEI_ID) 
    references SC2.GEI_GESTAO_INDICIO;

alter table SC2.IFN_INST_FINANC 
    add constraint FK11C54D9616698004 
    foreign key (CFN_CD) 
    references SC2.CFN_CONG_FINANCEIRO;

alter table SC2.IFN_INST_FINANC 
    add constraint FK11C54D966600C648 
    foreign key (CFN_CD) 
    references SC2.CFN_CONG_FINANCEIRO;

alter table SC2.IFN_INST_FINANC 
    add constraint FK11C54D96A92588CC 
    foreign key (SEG_CD) 
    references SC2.SEG_SEGMENTO_IF;

alter table SC2.IFN_INST_FINANC 
    add constraint FK11C54D9682D42910 
    foreign key (SEG_CD) 
    references SC2.SEG_SEGMENTO_IF;

alter table SC2.INF_INFORMACAO_ADICIONAL 
    add constraint FKACD95B6E297CA3C3 
    foreign key (DTB_CD, EOP_ID) 
    references SC2.EOP_EVOLUCAO_OPERACAO;

alter table SC2.ITN_ITENS_AGENDAMENTO_REGRAS_POSCARGA 
    add constraint IRAGNITN 
    foreign key (AGN_ID) 
    references SC2.AGN_AGENDAMENTO_REGRAS_POSCARGA;

alter table SC2.LSC_LOG_SINALIZACAO_CVM 
    add constraint IRDRELSC 
    foreign key (DRE_ID) 
    references SC2.DRE_DOC_RESULTANTE;

alter table SC2.MAR_MARCOS_TERMO 
    add constraint IRACOMAR 
    foreign key (ACO_ID) 
    references SC2.ACO_ACAO_TERMO;

alter table SC2.MAR_MARCOS_TERMO 
    add constraint IRTERMAR 
    foreign key (TER_ID) 
    references SC2.TER_TERMO_COMPROMISSO;

alter table SC2.OCI_OCORRENCIA_INDICIO 
    add constraint FKC44B93013181B365 
    foreign key (GEI_ID) 
    references SC2.GEI_GESTAO_INDICIO;

alter table SC2.OCI_OCORRENCIA_INDICIO 
    add constraint FKC44B93012A87B84A 
    foreign key (TER_ID) 
    references SC2.TER_TERMO_COMPROMISSO;

alter table SC2.OPR_OPERACAO_RECUPERACAO 
    add constraint FKB9AD061544CBE76F 
    foreign key (TOR_ID) 
    references SC2.TOR_TIPO_OPER_RECUPERACAO;

alter table SC2.OPR_OPERACAO_RECUPERACAO 
    add constraint FKB9AD0615CEEEA04E 
    foreign key (DTB_CD) 
    references SC2.DTB_DATA_BASE;

alter table SC2.OPR_OPERACAO_RECUPERACAO 
    add constraint FKB9AD06155D08E38F 
    foreign key (REC_ID) 
    references SC2.REC_RECUPERACAO_CREDITO;

alter table SC2.ORE_OPERACAO_RESTRICAO 
    add constraint FK4B97F7822B3748F0 
    foreign key (RLA_ID) 
    references SC2.RLA_RESTRICAO_LEGAL_ADM;

alter table SC2.PAR_PARAM_ITENS_AGENDAMENTO_REGRAS_POSCARGA 
    add constraint FKAC7A7F9BBA46CC 
    foreign key (ITN_ID) 
    references SC2.ITN_ITENS_AGENDAMENTO_REGRAS_POSCARGA;

alter table SC2.PIF_PERDA_INSTRUMENTO_FINANCEIRO 
    add constraint FKF5D3CEDA297CA3C3 
    foreign key (DTB_CD, EOP_ID) 
    references SC2.EOP_EVOLUCAO_OPERACAO;

alter table SC2.REC_RECUPERACAO_CREDITO 
    add constraint FK288381B05E777ACD 
    foreign key (TRE_ID) 
    references SC2.TRE_TIPO_RECUPERACAO;

alter table SC2.REC_RECUPERACAO_CREDITO 
    add constraint FK288381B03D4F3B4A 
    foreign key (IFN_CD_CNPJ) 
    references SC2.IFN_INST_FINANC;

alter table SC2.REC_RECUPERACAO_CREDITO 
    add constraint FK288381B08B1B6D4E 
    foreign key (TSR_ID) 
    references SC2.TSR_TIPO_SITUACAO_REC;

alter table SC2.REQ_RESPOSTA_QUESTIONAMENTO 
    add constraint FKBD0FE933181B365 
    foreign key (GEI_ID) 
    references SC2.GEI_GESTAO_INDICIO;

alter table SC2.RLA_RESTRICAO_LEGAL_ADM 
    add constraint FK303368B33D4F3B4A 
    foreign key (IFN_CD_CNPJ) 
    references SC2.IFN_INST_FINANC;

alter table SC2.RRE_RATIFICACAO_RESTRICOES 
    add constraint FKB13D8F23D4F3B4A 
    foreign key (IFN_CD_CNPJ) 
    references SC2.IFN_INST_FINANC;

alter table SC2.TER_TERMO_COMPROMISSO 
    add constraint IRIFNTER 
    foreign key (IFN_CD_CNPJ) 
    references SC2.IFN_INST_FINANC;

alter table sc2.INS_INSTITUICAO_PARTICIPANTE_TERMO 
    add constraint FKAFA782DA3D4F3B4A 
    foreign key (IFN_CD_CNPJ) 
    references SC2.IFN_INST_FINANC;

alter table sc2.INS_INSTITUICAO_PARTICIPANTE_TERMO 
    add constraint FKAFA782DA2A87B84A 
    foreign key (TER_ID) 
    references SC2.TER_TERMO_COMPROMISSO;

create sequence SC2.SEQ_ACO_ID;
create sequence SC2.SEQ_AGN_ID;
create sequence SC2.SEQ_AGR_ID increment by 1000;
create sequence SC2.SEQ_AIF_ID;
create sequence SC2.SEQ_ANI_ID;
create sequence SC2.SEQ_ANQ_ID;
create sequence SC2.SEQ_AOP_ID increment by 100000;
create sequence SC2.SEQ_APC_ID;
create sequence SC2.SEQ_AQR_ID;
create sequence SC2.SEQ_CAG_ID;
create sequence SC2.SEQ_CCL_ID;
create sequence SC2.SEQ_CES_ID increment by 100000;
create sequence SC2.SEQ_CGA_ID;
create sequence SC2.SEQ_CIN_ID;
create sequence SC2.SEQ_COP_ID;
create sequence SC2.SEQ_CPE_ID increment by 100000;
create sequence SC2.SEQ_CVQ_ID;
create sequence SC2.SEQ_DEN_ID;
create sequence SC2.SEQ_DRE_ID;
create sequence SC2.SEQ_ECC_ID;
create sequence SC2.SEQ_ECL_ID increment by 100000;
create sequence SC2.SEQ_EIF_ID increment by 100000;
create sequence SC2.SEQ_EOP_ID increment by 100000;
create sequence SC2.SEQ_ERV_ID;
create sequence SC2.SEQ_GAR_ID increment by 100000;
create sequence SC2.SEQ_GEI_ID;
create sequence SC2.SEQ_GRP_ID increment by 100000;
create sequence SC2.SEQ_HPD_ID;
create sequence SC2.SEQ_HPR_ID;
create sequence SC2.SEQ_INF_ID increment by 100000;
create sequence SC2.SEQ_ITN_ID;
create sequence SC2.SEQ_LSC_ID;
create sequence SC2.SEQ_MAR_ID;
create sequence SC2.SEQ_OCI_ID;
create sequence SC2.SEQ_OPR_ID;
create sequence SC2.SEQ_ORE_ID;
create sequence SC2.SEQ_PIF_ID increment by 100000;
create sequence SC2.SEQ_PNL_ID;
create sequence SC2.SEQ_REC_ID;
create sequence SC2.SEQ_REQ_ID;
create sequence SC2.SEQ_RLA_ID;
create sequence SC2.SEQ_RRE_ID;
create sequence SC2.SEQ_TER_ID;
create sequence SC2.hibernate_sequence;
